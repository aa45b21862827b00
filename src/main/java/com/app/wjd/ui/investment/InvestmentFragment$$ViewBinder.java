/*
 * Connects InvestmentFragment's views and click handlers once its layout is inflated. bind fills
 * five view fields and attaches debounced listeners to the back-to-top button, the three sort
 * tabs, the load-more button and the two list tabs, each calling the matching fragment method. The
 * sort tabs pass the clicked view, cast to LinearLayout, to their handlers. unbind nulls only the
 * five fields and leaves the listeners on their views.
 */
package com.app.wjd.ui.investment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;

public class InvestmentFragment$$ViewBinder<T extends InvestmentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llt_invest_content, "field 'lltInvestContent'");
    target.lltInvestContent = finder.castView(view, R.id.llt_invest_content, "field 'lltInvestContent'");
    view = finder.findRequiredView(source, R.id.scro_parent, "field 'scroParent'");
    target.scroParent = finder.castView(view, R.id.scro_parent, "field 'scroParent'");
    // bt_top is both a field and a click target, so the same looked-up view receives the listener
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.bt_top, "field 'btnTop' and method 'top'");
    target.btnTop = finder.castView(view, R.id.bt_top, "field 'btnTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.top();
        }
      });
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    view = finder.findRequiredView(source, R.id.fl_investment_list, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.fl_investment_list, "field 'frameLayout'");
    // The tab views have no field; they are looked up only to attach listeners, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_tab_default, "method 'tabOne'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          // castParam casts the clicked view to tabOne's LinearLayout parameter. If the view is
          // another type, it fails with a message naming doClick and tabOne.
          target.tabOne(
            finder.<LinearLayout>castParam(clickedView, "doClick", 0, "tabOne", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tab_amount, "method 'tabTwo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.tabTwo(
            finder.<LinearLayout>castParam(clickedView, "doClick", 0, "tabTwo", 0)
          );
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tab_per, "method 'tabThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.tabThree(
            finder.<LinearLayout>castParam(clickedView, "doClick", 0, "tabThree", 0)
          );
        }
      });
    // Like the other listeners, this one is debounced, so a quick double tap on load more requests
    // one page rather than two.
    view = finder.findRequiredView(source, R.id.bt_load_more, "method 'loadMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.loadMore();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_investment, "method 'clickInvestment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickInvestment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_debt, "method 'clickDebt'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clickDebt();
        }
      });
  }

  /**
   * The fields become null here, and InvestmentFragment checks pullRefreshContainer for null
   * before using it in its request callbacks.
   */
  @Override public void unbind(T target) {
    target.lltInvestContent = null;
    target.scroParent = null;
    target.btnTop = null;
    target.pullRefreshContainer = null;
    target.frameLayout = null;
  }
}
