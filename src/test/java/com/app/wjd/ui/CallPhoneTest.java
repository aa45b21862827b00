/*
 * Opens MainActivity's third tab, checks that the shown service number equals the string resource,
 * and checks that the call button starts an ACTION_DIAL intent with a tel: URI for that number.
 */
package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.MainTableBar;
import com.app.wjd.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CallPhoneTest extends AppTestCase {
    @Test
    public void serviceTabShowsAndDialsTheNumber() throws Exception {
        startServer(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) activity.findViewById(R.id.tabBar)).getChildAt(MainTableBar.TAB_THREE).performClick();
        // The tab switch runs as a fragment transaction on the main looper, which must run before
        // the fragment can be found by its tag.
        runMainThread();
        View view = activity.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_THREE).getView();
        String phone = activity.getString(R.string.service_phone);
        assertEquals(phone, ((TextView) view.findViewById(R.id.tv_phone)).getText().toString());
        view.findViewById(R.id.bt_call).performClick();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call is placed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }
}
