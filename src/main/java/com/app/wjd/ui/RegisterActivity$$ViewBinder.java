/*
 * Butter Knife binder for RegisterActivity. bind looks up each view by id in source, casts it into
 * the matching activity field, and attaches debounced click listeners that forward to the
 * activity's handler methods. unbind later nulls the same fields. findRequiredView fails with the
 * given description when an id is absent, so every id used here must exist in the inflated layout.
 * Field assignment and listener wiring share the single local view variable. Each listener is
 * therefore attached to the view looked up just before it.
 */
package com.app.wjd.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class RegisterActivity$$ViewBinder<T extends com.app.wjd.ui.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.et_phoneNo, "field 'etPhoneNo'");
    target.etPhoneNo = finder.castView(view, R.id.et_phoneNo, "field 'etPhoneNo'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_recommend, "field 'etRecommend'");
    target.etRecommend = finder.castView(view, R.id.et_recommend, "field 'etRecommend'");
    view = finder.findRequiredView(source, R.id.et_checked, "field 'etChecked'");
    target.etChecked = finder.castView(view, R.id.et_checked, "field 'etChecked'");
    view = finder.findRequiredView(source, R.id.et_phone_code, "field 'etPhoneCode'");
    target.etPhoneCode = finder.castView(view, R.id.et_phone_code, "field 'etPhoneCode'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_checkcode, "field 'ivCheckcode' and method 'randomImageCode'");
    target.ivCheckcode = finder.castView(view, R.id.iv_checkcode, "field 'ivCheckcode'");
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been
    // dispatched. Rapid double taps therefore call randomImageCode once rather than loading two
    // captcha images.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.randomImageCode();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_checkcode, "field 'btnGetCheckcode' and method 'sendSms'");
    target.btnGetCheckcode = finder.castView(view, R.id.btn_get_checkcode, "field 'btnGetCheckcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms();
      }
    });
    view = finder.findRequiredView(source, R.id.cb_accpet_license, "field 'cbAccpetLicense'");
    target.cbAccpetLicense = finder.castView(view, R.id.cb_accpet_license, "field 'cbAccpetLicense'");
    view = finder.findRequiredView(source, R.id.tv_register_license, "field 'tvRegisterLicense' and method 'registerLicense'");
    target.tvRegisterLicense = finder.castView(view, R.id.tv_register_license, "field 'tvRegisterLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerLicense();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sina_license, "field 'tvSinaLicense' and method 'sinaLicense'");
    target.tvSinaLicense = finder.castView(view, R.id.tv_sina_license, "field 'tvSinaLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinaLicense();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'register'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_voice_code, "field 'llVoiceCOde'");
    target.llVoiceCOde = finder.castView(view, R.id.ll_voice_code, "field 'llVoiceCOde'");
    view = finder.findRequiredView(source, R.id.slv_parent, "field 'slvParent'");
    target.slvParent = finder.castView(view, R.id.slv_parent, "field 'slvParent'");
    // tv_voice_code has no field in the activity. It is looked up only to attach the voiceCode
    // listener, so nothing is stored in target.
    view = finder.findRequiredView(source, R.id.tv_voice_code, "method 'voiceCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView for voiceCode's parameter. The name and
        // index arguments only feed its error message if the cast fails.
        target.voiceCode(finder.<android.widget.TextView>castParam(p0, "doClick", 0, "voiceCode", 0));
      }
    });
  }

  /**
   * Clears every field assigned in bind. tv_voice_code was never stored in a field, so there is
   * nothing of it to clear here.
   */
  @Override public void unbind(T target) {
    target.etPhoneNo = null;
    target.etPassword = null;
    target.etRecommend = null;
    target.etChecked = null;
    target.etPhoneCode = null;
    target.ivCheckcode = null;
    target.btnGetCheckcode = null;
    target.cbAccpetLicense = null;
    target.tvRegisterLicense = null;
    target.tvSinaLicense = null;
    target.btnRegister = null;
    target.llVoiceCOde = null;
    target.slvParent = null;
  }
}
