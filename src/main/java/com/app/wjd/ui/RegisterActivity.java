/*
 * Registration screen that collects a phone number, password, image captcha, SMS code and an
 * optional referrer, requests text or voice codes, and posts the registration. The register button
 * and the get-code button both run the same saripaar validation. preStep records which button
 * started it, and onValidationSucceeded uses it to choose between doRegister and sendSmsCode.
 * randomImageCode generates a captcha id and stores it in the image view's content description,
 * and every later request reads it back so the server can match the typed code to the image shown.
 * A registration status of 0001 opens a dialog whose confirm button clears the referrer and
 * registers again.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.BaseActivity;
import com.app.wjd.LegionModule;
import com.app.wjd.R;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.TimeCount;
import com.app.wjd.core.Toaster;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.AbstractJsonData;
import com.app.wjd.http.apis.RegisterApi;
import com.app.wjd.http.apis.RegisterResult;
import com.app.wjd.http.apis.ad.SmsCodeApi;
import com.app.wjd.http.apis.ad.SmsResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.web.WebActivity;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;
import com.squareup.picasso.Picasso;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 注册Activity
 */
public class RegisterActivity extends BaseActivity implements Validator.ValidationListener{

    @Inject
    HttpOutboundGateway httpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * The validator checks rules in their order values, so presence is checked before length.
     * Since min and max are both 11, only exactly 11 characters pass.
     */
    @Required(order = 1, messageResId = R.string.register_cellphone_not_null)
    @TextRule(minLength = 11, maxLength = 11, order = 2, messageResId = R.string.register_cellphone_not_true)
    @Bind(R.id.et_phoneNo)
    EditText etPhoneNo;

    /**
     * With trim = false, leading and trailing spaces count toward the 6 to 16 character length.
     */
    @Required(order = 3, messageResId = R.string.register_passoword_not_null)
    @TextRule(order = 4,minLength = 6, maxLength = 16, messageResId = R.string.register_password, trim = false)
    @Bind(R.id.et_password)
            EditText etPassword;

    @Bind(R.id.et_recommend)
            EditText etRecommend;

    /**
     * Only the presence of the image code is checked here. Whether it matches the captcha is
     * decided by the server.
     */
    @Required(order = 5, messageResId = R.string.register_image_code_not_null)
    @Bind(R.id.et_checked)
    EditText etChecked;

    @Bind(R.id.et_phone_code)
            EditText etPhoneCode;

    @Bind(R.id.iv_checkcode)
    ImageView ivCheckcode;

    @Bind(R.id.btn_get_checkcode)
            Button btnGetCheckcode;

    @Bind(R.id.cb_accpet_license)
            CheckBox cbAccpetLicense;

    @Bind(R.id.tv_register_license)
            TextView tvRegisterLicense;

    @Bind(R.id.tv_sina_license)
            TextView tvSinaLicense;

    @Bind(R.id.btn_register)
            Button btnRegister;

    @Bind(R.id.ll_voice_code)
            LinearLayout llVoiceCOde;

    @Bind(R.id.slv_parent)
    ScrollView slvParent;

    private Validator validator;

    private static final String REGISTER = "register";
    private static final String SMS = "sms";
    /**
     * preCheck sets this just before validate, so the validation callbacks know which button
     * triggered them. It defaults to SMS.
     */
    private String preStep = SMS;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        Injector.inject(this);
        ButterKnife.bind(this);
        setTitle(R.string.register_title);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // This must follow ButterKnife.bind, because it loads into ivCheckcode and stores the
        // captcha id there.
        randomImageCode();
    }
    /**
     * 注册按钮
     */
    @OnClick(R.id.btn_register)
    public void register(){
        preCheck(REGISTER);
    }

    /**
     * 协议按钮
     */
    @OnClick(R.id.tv_register_license)
    public void registerLicense() {
        Intent intent = WebActivity.create(this,"http://app1.loans.example/lookUpDeal.jhtml?type=1");
        startActivity(intent);
    }

    @OnClick(R.id.tv_sina_license)
    public void sinaLicense() {
        Intent intent = WebActivity.create(this,"http://app1.loans.example/lookUpDeal.jhtml?type=5");
        startActivity(intent);
    }

    @OnClick(R.id.iv_checkcode)
    public void randomImageCode(){
        String captid = getRandomCode();
        // The host comes from the system property keyed by LegionModule.API_HOST, falling back to
        // the fixed host. The new captId is appended as a query parameter.
        String url = System.getProperty(LegionModule.API_HOST, "http://app1.loans.example") + "/appCaptchaImage.jhtml?captId=" + captid;
        Picasso.with(this).load(url).into(ivCheckcode);
        // The content description holds the captcha id, so that voiceCode, sendSmsCode and
        // doRegister all send the id of the image currently shown.
        ivCheckcode.setContentDescription(captid);
    }

    @OnClick(R.id.btn_get_checkcode)
    public void sendSms(){
        preCheck(SMS);
    }

    private void preCheck(String step){
        this.preStep = step;
        // validate reports back through onValidationSucceeded or onValidationFailed, and both read
        // the preStep set on the line above.
        validator.validate();
    }


    @OnClick(R.id.tv_voice_code)
    public void voiceCode(final TextView tv){
        // This path sends without running the validator. It differs from sendSmsCode only by
        // passing "1" instead of "0" as the last argument and by which view the countdown runs on.
        final String captid = ivCheckcode.getContentDescription().toString();
        final String imageCode = etChecked.getText().toString();
        final String phoneNo = etPhoneNo.getText().toString();
        new MyAsyncTask<SmsResult>(){

            @Override
            public SmsResult call() throws Exception {
                return httpOutboundGateway.delegate(SmsCodeApi.class).get(captid, phoneNo, imageCode, "1");
            }

            @Override
            protected void onSuccess(SmsResult smsResult) throws Exception {
                super.onSuccess(smsResult);
                Toaster.show(RegisterActivity.this, "语音验证码已发送，请注意查收");
                // The countdown runs on the tapped text view, not on btnGetCheckcode.
                new TimeCount(tv).start();
            }
        }.execute();

    }

    @Override
    public void onValidationSucceeded() {

        // This check runs before the step check, so both buttons require the password to contain a
        // letter and a digit.
        if(!isPwdMatches(etPassword.getText().toString())){
            etPassword.requestFocus();
            etPassword.setError(getString(R.string.register_password));
            return;
        }

        // preStep holds one value, so at most one of this block and the SMS block below runs.
        if(TextUtils.equals(REGISTER, preStep)){
            if(TextUtils.isEmpty(etPhoneCode.getText().toString())){
                etPhoneCode.setError(getString(R.string.register_verification_not_null));
                return;
            }
            // When the licence box is unchecked, only a toast is shown and nothing is sent.
            if(cbAccpetLicense.isChecked()){
                doRegister();
            }else{
                Toaster.show(this, "请勾选协议");
            }
        }

        if(TextUtils.equals(SMS, preStep)){
            sendSmsCode();
        }
    }

    /**
     * find looks for a matching substring anywhere in the string. For example, "abc123" passes,
     * "abcdef" fails the digit pattern and "123456" fails the letter pattern.
     */
    private static boolean isPwdMatches(String pwd){
        Pattern p = Pattern.compile("[a-zA-Z]+"); //包含字母
        Matcher m = p.matcher(pwd);


        Pattern p2 = Pattern.compile("[0-9]+"); //包含数字
        Matcher m2 = p2.matcher(pwd);
        return m.find() && m2.find();
   }

    private void sendSmsCode(){
        final String captid = ivCheckcode.getContentDescription().toString();
        final String imageCode = etChecked.getText().toString();
        final String phoneNo = etPhoneNo.getText().toString();
        new MyAsyncTask<SmsResult>(){

            @Override
            public SmsResult call() throws Exception {
                return httpOutboundGateway.delegate(SmsCodeApi.class).get(captid, phoneNo, imageCode, "0");
            }

            @Override
            protected void onSuccess(SmsResult smsResult) throws Exception {
                super.onSuccess(smsResult);
                Toaster.show(RegisterActivity.this, "验证码已发送，请注意查收");
                new TimeCount(btnGetCheckcode).start();
                // The voice-code row becomes visible only after a text code has been sent
                // successfully.
                llVoiceCOde.setVisibility(View.VISIBLE);
            }
        }.execute();
    }

    /**
     * 显示再次核对
     */
    private void showDialogRecommend(final String message){
        DialogFragment dialogFragment = new RecommendDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialogFragment.setArguments(args);
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);//将dialog设置为没有标题
        // Because the dialog cannot be cancelled, the user must choose either confirm or cancel.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(), "exitAlert");
    }

    /**
     * 推荐人核对对话框（FragmentManager 只接受 public static 的 Fragment 类）
     */
    public static class RecommendDialog extends DialogFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The host activity is cast to RegisterActivity, so this dialog works only when shown
            // from that screen.
            final RegisterActivity activity = (RegisterActivity) getActivity();
            View view = inflater.inflate(R.layout.dialog_alert, null);
            TextView tv = (TextView)view.findViewById(R.id.tv_text);
            tv.setText(getArguments().getString("message"));
            view.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Clearing the referrer first means that doRegister, which reads etRecommend,
                    // resends the registration with an empty inviter.
                    activity.etRecommend.setText("");
                    activity.doRegister();
                }
            });
            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }
    }

    private void doRegister(){
        final String phoneNo = etPhoneNo.getText().toString();
        final String inviterPhoneNo = etRecommend.getText().toString();
        final String password = etPassword.getText().toString();
        final String imageCode = etChecked.getText().toString();
        final String captid = ivCheckcode.getContentDescription().toString();
        final String smsCode = etPhoneCode.getText().toString();
        new MyAsyncTask<RegisterResult>(){

            @Override
            public RegisterResult call() throws Exception {
                // Only the MD5 of the password from UserToken.getMD5 is sent, never the plain
                // text.
                return httpOutboundGateway.delegate(RegisterApi.class).post(phoneNo, UserToken.getMD5(password),
                        inviterPhoneNo, imageCode, captid, smsCode);
            }

            @Override
            protected void onSuccess(RegisterResult registerResult) throws Exception {
                super.onSuccess(registerResult);
                AbstractJsonData.StatusJson statusJson= registerResult.getStatus();
                // Status 0001 shows the server's message in the referrer dialog instead of saving
                // the account. Any other status saves getInfobj and opens OpenAccountActivity.
                if(TextUtils.equals(statusJson.getCode(), "0001")){
                    showDialogRecommend(statusJson.getMessage());
                }else{
                    accountDataProvider.save(registerResult.getInfobj());
                    startActivity(new Intent(RegisterActivity.this, OpenAccountActivity.class));
                }
            }
        }.execute();
    }

    @NonNull
    private String getRandomCode() {
        // The MD5 of a random UUID gives a fresh captcha id on each call.
        return UserToken.getMD5(UUID.randomUUID().toString());
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // EditText failures get focus and an inline error. Any other view falls back to a toast
        // with the same message.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toaster.show(this, message);
        }
    }
}
