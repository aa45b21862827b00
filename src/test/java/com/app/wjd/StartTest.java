/*
 * Drives SplashActivity against the local platform server under different first-launch flags,
 * version answers and saved logins. The tests check which activities it starts, which version
 * dialog it shows and what MainActivity's home tab displays. The started helper collects the
 * splash's started intents into a list that lasts the whole test, since each intent is handed out
 * only once while a wait polls many times. notFirstLaunch clears the intro flag before the splash
 * is built.
 */
package com.app.wjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.ui.lock.UnLockActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1, and the README's start: the launcher SplashActivity, the intro on first launch, the update
 * check on the stand-in, then MainActivity with the home tab filled from the data file.
 */
public class StartTest extends AppTestCase {
    /** Activities the splash started, newest first. */
    private final List<Intent> started = new ArrayList<>();

    private boolean started(SplashActivity splash, Class<?> type) {
        // Drains every intent not yet taken, so intents from earlier polls stay countable.
        for (Intent intent; (intent = shadowOf(splash).getNextStartedActivity()) != null; ) {
            started.add(intent);
        }
        for (Intent intent : started) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * commit writes at once, so the splash built next already reads FIRST_LOAD as false.
     */
    private static void notFirstLaunch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SplashActivity.FIRST_LOAD, false).commit();
    }

    @Test
    public void firstLaunchShowsIntroThenMainWithHomeFilled() throws Exception {
        startServer(data());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager intro = splash.findViewById(R.id.splash_viewpager);
        // The intro pager turns visible only after posted work, so the test polls instead of
        // checking once.
        waitUntil(() -> intro.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, splash.findViewById(R.id.splash_image).getVisibility());

        intro.getChildAt(0).performClick();
        // The flag is read right after the click with no looper run, so the click itself must
        // clear it.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean(SplashActivity.FIRST_LOAD, true));
        waitUntil(() -> started(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
        // The splash's version check sent its own version, 2.0.0, which the server recorded.
        assertEquals("2.0.0", server.requests("/checkVersion.jhtml").get(0).get("nowVersionNo"));

        MainActivity main = open(MainActivity.class, started.get(0));
        TextView profit = main.findViewById(R.id.tv_profit);
        waitUntil(() -> "11.25".equals(profit.getText().toString()));
        // Once profit has loaded, the total amount is expected with thousands separators and two
        // decimals.
        assertEquals("128,560,300.00", ((TextView) main.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void newerVersionShowsDialogAndForcedCancelCloses() throws Exception {
        JsonObject data = data();
        JsonObject version = data.getAsJsonObject("version");
        // A higher version with upgradeType 0 is expected to force the update: cancelling closes
        // the splash and starts nothing.
        version.addProperty("versionNo", "2.1.0");
        version.addProperty("remarks", "新版本上线");
        version.addProperty("upgradeType", "0");
        startServer(data);
        notFirstLaunch();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新版本上线", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runMainThread();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCancelOpensMainAndConfirmOpensDownload() throws Exception {
        JsonObject data = data();
        // Only the version number changes here, so the data file's other version fields are
        // expected to make the update optional.
        data.getAsJsonObject("version").addProperty("versionNo", "2.0.1");
        startServer(data);
        notFirstLaunch();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runMainThread();
        assertTrue(started(splash, MainActivity.class));

        // The dialog is still usable after cancel; the confirm button opens the download page on
        // the server's host.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runMainThread();
        Intent download = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(server.host() + "/page/download", download.getDataString());
    }

    @Test
    public void leavingTheSplashBeforeItsTickStopsIt() throws Exception {
        startServer(data());
        notFirstLaunch();
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // Real time passes and then settle runs, giving any tick that outlived destroy its chance
        // to send the version check, which must not appear.
        Thread.sleep(2300);
        settle();
        assertTrue(server.requests("/checkVersion.jhtml").isEmpty());
    }

    @Test
    public void savedPatternPutsUnlockOnTopOfMain() throws Exception {
        startServer(data());
        notFirstLaunch();
        AccountDataProvider provider = new AccountDataProvider(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
        UserToken token = new UserToken("", "张三", "0f1e2d3c4b5a69788796a5b4c3d2e1f0", "10001", "0");
        provider.save(token);
        // The pattern is set on the token after save; the splash is expected to find it and
        // require unlocking.
        token.patternpassword().setPatterPassword("pattern-sha1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> started(splash, MainActivity.class));
        // Exactly two starts are expected: MainActivity and the unlock screen, which is first in
        // the list.
        assertEquals(2, started.size());
        assertEquals(UnLockActivity.class.getName(), started.get(0).getComponent().getClassName());
        // Until the pattern is entered, the user does not count as logged in.
        assertFalse(AccountDataProvider.instance().isLogin());
    }
}
