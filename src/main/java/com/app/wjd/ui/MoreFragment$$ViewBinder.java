/*
 * Attaches debouncing click listeners to the four rows found by id, which call the fragment's
 * news, help, about and save methods; each lookup throws if its row is missing from the layout.
 */
package com.app.wjd.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * No view is kept in a field, so the binder holds no reference to the views it looks up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_news, "method 'news'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.news();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_help, "method 'help'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.help();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_about, "method 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.about();
      }
    });
    view = finder.findRequiredView(source, R.id.fl_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save();
      }
    });
  }

  /**
   * Empty because bind stores no fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
  }
}
