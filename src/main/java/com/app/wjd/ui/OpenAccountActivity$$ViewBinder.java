/*
 * Fills the open-account screen's fields from its layout and routes register-button taps to the
 * activity's click(). Each lookup is required, so a view missing from the layout makes bind fail
 * rather than leave a field null. unbind clears only the three view fields.
 */
package com.app.wjd.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class OpenAccountActivity$$ViewBinder<T extends com.app.wjd.ui.OpenAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_realName, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_realName, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_idNo, "field 'etIdNo'");
    target.etIdNo = finder.castView(view, R.id.et_idNo, "field 'etIdNo'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both.
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'click'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls click() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click();
      }
    });
  }

  /**
   * The button keeps its click listener after this, so a later tap can still reach click().
   */
  @Override public void unbind(T target) {
    target.etRealName = null;
    target.etIdNo = null;
    target.btnRegister = null;
  }
}
