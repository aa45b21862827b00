/*
 * Binds BorrowNewActivity's layout views to its fields by id and wires debounced click handlers
 * for the top and load-more buttons to the activity's top() and loadMore() methods. bind needs the
 * activity's content view to be set first, because findRequiredView looks up each id in it. unbind
 * later nulls the four field references.
 */
package com.app.wjd.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;

public class BorrowNewActivity$$ViewBinder<T extends BorrowNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llt_invest_content, "field 'lltInvestContent'");
    target.lltInvestContent = finder.castView(view, R.id.llt_invest_content, "field 'lltInvestContent'");
    // The same view object serves both the btTop field and the click listener, so the listener
    // must be attached before view is reassigned below.
    view = finder.findRequiredView(source, R.id.bt_top, "field 'btTop' and method 'top'");
    target.btTop = finder.castView(view, R.id.bt_top, "field 'btTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.top();
      }
    });
    view = finder.findRequiredView(source, R.id.scro_parent, "field 'scroParent'");
    target.scroParent = finder.castView(view, R.id.scro_parent, "field 'scroParent'");
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    // bt_load_more has no field on the activity; only its click listener is wired.
    view = finder.findRequiredView(source, R.id.bt_load_more, "method 'loadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loadMore();
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.lltInvestContent = null;
    target.btTop = null;
    target.scroParent = null;
    target.pullRefreshContainer = null;
  }
}
