/*
 * Drives the main screen's tabs: each radio button in the TabBar maps, by child position, to one
 * fragment kept in the FragmentManager under a fixed tag. A check change, or a call to switchTab,
 * leads to switchDisplay. switchDisplay hides every fragment the manager holds and then shows the
 * tagged one, adding it on first use. Fragments stay in the manager, so switching back reuses the
 * earlier instance.
 */
package com.app.wjd;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.wjd.core.TabBar;
import com.app.wjd.ui.CallPhoneFragment;
import com.app.wjd.ui.HomeFragment;
import com.app.wjd.ui.MoreFragment;
import com.app.wjd.ui.investment.InvestmentFragment;
import com.app.wjd.ui.mine.MineFragment;

import java.util.List;

public class MainTableBar implements RadioGroup.OnCheckedChangeListener {

    public static final String MAIN_TAB_ONE = "tab_one";
    public static final String MAIN_TAB_TWO = "tab_two";
    public static final String MAIN_TAB_THREE = "tab_three";
    public static final String MAIN_TAB_FOUR = "tab_four";
    public static final String MAIN_TAB_FIVE = "tab_five";

    /**
     * These positions are child indexes in the TabBar, so the button order in the layout must
     * match these values.
     */
    public static final int TAB_ONE = 0;
    public static final int TAB_TWO = 1;
    public static final int TAB_THREE = 2;
    public static final int TAB_FOUR = 3;
    public static final int TAB_FIVE = 4;

    private final FragmentManager fragmentManager;
    private final TabBar tabBar;

    public MainTableBar(MainActivity mainActivity) {
        fragmentManager = mainActivity.getSupportFragmentManager();
        tabBar = (TabBar) mainActivity.findViewById(R.id.tabBar);
        initSwitch();
    }

    private void initSwitch() {
        // The listener is attached last, so checking the first button here fires nothing.
        // switchDisplay(TAB_ONE) must show the home tab itself.
        switchTab(TAB_ONE);
        switchDisplay(TAB_ONE);
        tabBar.setOnCheckedChangeListener(this);
    }

    public void switchTab(int position) {
        RadioButton radioButton = (RadioButton) tabBar.getChildAt(position);
        // setChecked on a button that is already checked fires no change event, so the display is
        // switched directly here.
        if (radioButton.isChecked()) {
            switchDisplay(position);
        }
        radioButton.setChecked(true);
    }

    @Override //点击切换显示效果
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The position comes from the child index; an id that is not a direct child gives -1,
        // which matches no case and leaves every fragment hidden.
        int which = group.indexOfChild(group.findViewById(checkedId));
        switchDisplay(which);
    }

    private void switchDisplay(int which) {
        hideFragment();
        switch (which) {
            case TAB_ONE:
                // A new fragment is built on every switch, but it is used only when no fragment
                // with this tag exists yet.
                showFragment(MAIN_TAB_ONE, new HomeFragment());
                break;
            case TAB_TWO:
                showFragment(MAIN_TAB_TWO, new InvestmentFragment());
                break;
            case TAB_THREE:
                showFragment(MAIN_TAB_THREE, new CallPhoneFragment());
                break;
            case TAB_FOUR:
                showFragment(MAIN_TAB_FOUR, new MineFragment());
                break;
            case TAB_FIVE:
                showFragment(MAIN_TAB_FIVE, new MoreFragment());
                break;
        }
    }

    private void hideFragment() {
        List<Fragment> fragments = fragmentManager.getFragments();
        // getFragments may return null before any fragment has been added, and the list can hold
        // null slots, so both checks are needed.
        if (fragments != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    transaction.hide(fragment);
                }
            }
            // commitAllowingStateLoss avoids the exception a plain commit throws after the
            // activity has saved its state.
            transaction.commitAllowingStateLoss();
        }
    }

    private void showFragment(String tag, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment tab = fragmentManager.findFragmentByTag(tag);
        if (tab == null) {
            tab = fragment;
            ft.add(R.id.fl_content, tab, tag);
        } else {
            // A reused fragment gets setUserVisibleHint(true) when it is shown again; a newly
            // added one does not get this call here.
            tab.setUserVisibleHint(true);
            ft.show(tab);
        }
        ft.commitAllowingStateLoss();
    }
}
