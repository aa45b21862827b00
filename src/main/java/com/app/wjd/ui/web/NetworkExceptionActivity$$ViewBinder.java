/*
 * Binds ll_content of NetworkExceptionActivity to its llContent field and routes clicks on it to
 * onContentClick through a debouncing listener that drops rapid repeat clicks. findRequiredView
 * fails with the quoted description if the layout lacks the view.
 */
package com.app.wjd.ui.web;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class NetworkExceptionActivity$$ViewBinder<T extends NetworkExceptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onContentClick'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llContent = null;
  }
}
