package com.app.wjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.wjd.core.AsyncTask;
import com.app.wjd.core.user.LoginSession;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.protocol.Collections;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Runs the app under Robolectric against the platform's stand-in (stubs/server). The main looper is
 * run as frames pass (the clock moves 16 ms a task), since the pull-to-refresh layout keeps
 * posting scroll steps until time has passed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected PlatformServer server;

    /**
     * The login state and Collections' protocols are static: on a phone one app runs per process,
     * here every test has its own app and graph, so its Login protocol is given this test's graph.
     */
    @Before
    public void clearSession() {
        LoginSession.clear();
        // ButterKnife's click debounce is one static switch, turned on again by a posted task.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Map<String, Object> protocols = ReflectionHelpers.getStaticField(Collections.class, "protocols");
        Injector.inject(protocols.get("loginSuccess"));
    }

    /** This test's requests end here rather than in the next test (the main looper lives on). */
    @After
    public void stopServer() {
        settle();
        if (server != null) {
            server.stop();
        }
    }

    /** The data file that the start ships, for a test to change before it starts the server. */
    protected static JsonObject data() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the stand-in on this data and points the app's adapters at it. */
    protected PlatformServer startServer(JsonObject data) throws IOException {
        server = PlatformServer.start(data.toString());
        System.setProperty(LegionModule.API_HOST, server.host());
        return server;
    }

    /** Runs the main thread's due tasks, moving the clock on as it goes. */
    public static void runMainThread() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    /** Runs the main thread until the condition holds; requests run meanwhile on their threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            runMainThread();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of a TextView under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The next activity the app started, which must be of this class. */
    protected static Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Lets running requests end and pull-to-refresh layouts finish their scroll, so that opening a
     * screen (which idles while the clock stands) does not meet a scroll that never ends.
     */
    public static void settle() {
        ThreadPoolExecutor requests = ReflectionHelpers.getStaticField(AsyncTask.class, "EXECUTOR");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        waitUntil(() -> requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Opens the activity of that intent as Android would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        settle();
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
