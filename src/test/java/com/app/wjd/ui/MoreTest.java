/*
 * Opens MainActivity's fifth tab, taps each of its four rows, and checks that each one starts
 * WebActivity with its own page under the configured host.
 */
package com.app.wjd.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.wjd.AppTestCase;
import com.app.wjd.MainActivity;
import com.app.wjd.MainTableBar;
import com.app.wjd.R;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreTest extends AppTestCase {
    @Test
    public void rowsOpenTheirPagesInWebActivity() throws Exception {
        startServer(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabBar)).getChildAt(MainTableBar.TAB_FIVE).performClick();
        runMainThread();
        View view = activity.getSupportFragmentManager().findFragmentByTag(MainTableBar.MAIN_TAB_FIVE).getView();
        // rows and pages are parallel arrays, so row i must open page i.
        int[] rows = {R.id.fl_news, R.id.fl_help, R.id.fl_about, R.id.fl_save};
        String[] pages = {"news.jhtml", "help.jhtml", "aboutUs.jhtml", "warrant.jhtml?"};
        for (int i = 0; i < 4; i++) {
            view.findViewById(rows[i]).performClick();
            runMainThread(); // the debounced click is enabled again
            Intent intent = nextStarted(WebActivity.class);
            // The URL is the host followed by the page path, and the save row's path keeps a
            // trailing ?.
            assertEquals("http://app.example/" + pages[i], intent.getStringExtra(MyWebView.URL));
        }
    }
}
