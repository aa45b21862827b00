package com.app.wjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.app.wjd.core.TabBar;
import com.app.wjd.ui.CallPhoneFragment;
import com.app.wjd.ui.HomeFragment;
import com.app.wjd.ui.MoreFragment;
import com.app.wjd.ui.investment.InvestmentFragment;
import com.app.wjd.ui.mine.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppTestCase {
    @Test
    public void fiveTabsSwitchTheirFragments() throws Exception {
        startServer(data());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabBar tabBar = activity.findViewById(R.id.tabBar);
        assertEquals(5, tabBar.getChildCount());
        Class<?>[] expected = {HomeFragment.class, InvestmentFragment.class, CallPhoneFragment.class, MineFragment.class, MoreFragment.class};
        String[] tags = {MainTableBar.MAIN_TAB_ONE, MainTableBar.MAIN_TAB_TWO, MainTableBar.MAIN_TAB_THREE, MainTableBar.MAIN_TAB_FOUR, MainTableBar.MAIN_TAB_FIVE};
        for (int i = 0; i < 5; i++) {
            ((RadioButton) tabBar.getChildAt(i)).performClick();
            runMainThread();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertTrue(expected[i].isInstance(fragment));
            assertTrue(fragment.isVisible());
            assertTrue(fragment.getView().isShown());
        }
    }
}
