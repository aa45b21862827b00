/*
 * Collects a real name and an ID number for opening an account. A tap on the register button runs
 * the validator, which checks both fields. If both are filled, they are sent through
 * OpenAccountApi in a background task. When that task succeeds, the screen moves on to
 * BindCardActivity. If a check fails, the message is shown on the failing field or as a toast.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.BaseActivity;
import com.app.wjd.R;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.Toaster;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.OpenAccountApi;
import com.app.wjd.http.apis.RegisterResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.bindcard.BindCardActivity;
import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Required;

import javax.inject.Inject;

public class OpenAccountActivity extends BaseActivity implements Validator.ValidationListener {
    @Inject AccountDataProvider accountDataProvider;
    @Inject HttpOutboundGateway httpOutboundGateway;
    /**
     * The order values make the name check run before the ID check, so with both fields empty the
     * name field gets the error.
     */
    @Bind(R.id.et_realName) @Required(messageResId = R.string.open_account_name_cannot_be_null, order = 1) EditText etRealName;
    @Bind(R.id.et_idNo) @Required(messageResId = R.string.open_account_idcard_cannot_be_null, order = 2) EditText etIdNo;

    @Bind(R.id.btn_register) Button btnRegister;

    private Validator validator;
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_open_account);
        Injector.inject(this);
        ButterKnife.bind(this);
        // click() uses validator without a null check, so it must be created here before any tap.
        validator = new Validator(this);
        validator.setValidationListener(this);
        setTitle("开通托管账户");
    }

    @Override
    public void onValidationSucceeded() {
        doRegister();
    }

    @Override
    public void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        // An EditText gets focus and an inline error; any other failing view gets a toast instead.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toaster.show(OpenAccountActivity.this, message);
        }
    }

    @OnClick(R.id.btn_register) public void click() {
        validator.validate();
    }

    private void doRegister() {
        new MyAsyncTask<RegisterResult>(){
            @Override public RegisterResult call() throws Exception {
                // Sends the field text exactly as entered, without trimming.
                return httpOutboundGateway.delegate(OpenAccountApi.class)
                        .open(etRealName.getText().toString(), etIdNo.getText().toString());
            }

            // The result's contents are never inspected, so any call that does not throw leads on
            // to card binding, and this screen stays on the back stack.
            @Override protected void onSuccess(RegisterResult registerResult) throws Exception {
                super.onSuccess(registerResult);
                startActivity(new Intent(OpenAccountActivity.this, BindCardActivity.class));
            }
        }.execute();
    }
}
