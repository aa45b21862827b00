/*
 * Binds the WebActivity views to their fields and wires the close and back buttons through
 * debouncing listeners. Every view is required, so a layout without one makes findRequiredView
 * fail with the quoted description. Unlike the SinaWebActivity binder, this one has no refresh
 * button.
 */
package com.app.wjd.ui.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_webView, "field 'wvWebView'");
    // The cast target is the field's type, MyWebView here, so the wv_webView element in the layout
    // must be that class.
    target.wvWebView = finder.castView(view, R.id.wv_webView, "field 'wvWebView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progress_bar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'close'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'rlTitleBar'");
    target.rlTitleBar = finder.castView(view, R.id.rl_title_bar, "field 'rlTitleBar'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Clears the fields only; the listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.wvWebView = null;
    target.progressbar = null;
    target.tvTitle = null;
    target.btnClose = null;
    target.rlTitleBar = null;
  }
}
