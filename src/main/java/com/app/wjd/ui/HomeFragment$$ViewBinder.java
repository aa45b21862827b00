/*
 * Wires a HomeFragment's layout to its fields and click handlers. bind looks up each view by id in
 * the source and stores it in the matching field of the target. For the news, load-more, login and
 * register views it also attaches a listener that calls the fragment's method. unbind later nulls
 * every stored field, and HomeFragment checks for that to tell that its views are gone.
 */
package com.app.wjd.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The string given to each lookup names the field or method, so a missing or wrongly typed view
   * fails with a message saying which one; findRequiredView throws instead of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_label_time, "field 'tvLabelTime'");
    target.tvLabelTime = finder.castView(view, R.id.tv_label_time, "field 'tvLabelTime'");
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tvYear'");
    target.tvYear = finder.castView(view, R.id.tv_year, "field 'tvYear'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llt_invest_content, "field 'lltInvestContent'");
    target.lltInvestContent = finder.castView(view, R.id.llt_invest_content, "field 'lltInvestContent'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_header_logo, "field 'rlHeaderLogo'");
    target.rlHeaderLogo = finder.castView(view, R.id.rl_header_logo, "field 'rlHeaderLogo'");
    // rl_news is both stored in rlNews and given a click handler, so one lookup serves both and
    // the listener goes on that same view.
    view = finder.findRequiredView(source, R.id.rl_news, "field 'rlNews' and method 'news'");
    target.rlNews = finder.castView(view, R.id.rl_news, "field 'rlNews'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the next screen once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.news();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_load_more, "field 'btLoadMore' and method 'loadMore'");
    target.btLoadMore = finder.castView(view, R.id.bt_load_more, "field 'btLoadMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loadMore();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_placeholder, "field 'tvPlaceholder'");
    target.tvPlaceholder = finder.castView(view, R.id.tv_placeholder, "field 'tvPlaceholder'");
    view = finder.findRequiredView(source, R.id.llt_news, "field 'lltNews'");
    target.lltNews = finder.castView(view, R.id.llt_news, "field 'lltNews'");
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    // home_login and home_register get a handler but no field, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.home_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.home_register, "method 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.register();
      }
    });
  }

  /**
   * Only fields are nulled here; the click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvCount = null;
    target.tvLabelTime = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvDay = null;
    target.tvTime = null;
    target.lltInvestContent = null;
    target.tvProfit = null;
    target.tvMoney = null;
    target.rlHeaderLogo = null;
    target.rlNews = null;
    target.btLoadMore = null;
    target.tvPlaceholder = null;
    target.lltNews = null;
    target.pullRefreshContainer = null;
  }
}
