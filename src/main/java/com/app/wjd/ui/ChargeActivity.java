/*
 * Charge screen. On creation it injects dependencies, fetches the balance and card id through
 * ChargeApi.get, and mirrors the typed amount as Chinese text through MoneyUtils. Submitting a
 * non-empty amount posts it with the stored card id to ChargeApi.postPre while a progress dialog
 * shows, then opens the returned URL in SinaWebActivity. A separate button opens a log page in
 * WebActivity. mCardID is set only when requestData succeeds, so a submit made before then sends
 * it as null.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.app.wjd.BaseActivity;
import com.app.wjd.R;
import com.app.wjd.core.CProgress;
import com.app.wjd.core.MoneyUtils;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.Toaster;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.ChargeApi;
import com.app.wjd.http.apis.RechargePreResult;
import com.app.wjd.http.apis.RechargeResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.web.SinaWebActivity;
import com.app.wjd.ui.web.WebActivity;

import javax.inject.Inject;

public class ChargeActivity extends BaseActivity {

    @Inject
    HttpOutboundGateway httpOutboundGateway;

    private Button mCommit;
    private TextView mBalanceTextView;
    private EditText mAmount;
    private TextView mAmountChinese;
    /**
     * Copy of the amount text taken at submit time and read by the postPre call.
     */
    private String mAmountString;
    private String mCardID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_layout);

        // Injection has to come before requestData, which uses httpOutboundGateway.
        Injector.inject(this);

        setTitle("充值");
        setupView();
        requestData();
    }

    private void setupView() {
        mBalanceTextView = (TextView) findViewById(R.id.charge_balance);
        mAmount = (EditText) findViewById(R.id.charge_ammount);
        // The listener converts the raw text on every change, including empty or partial input;
        // mAmountChinese is assigned a few lines below, but before any typing can fire this
        // callback.
        mAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAmountChinese.setText(MoneyUtils.toChinese(s.toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mAmountChinese = (TextView) findViewById(R.id.charge_ammount_chinese);

        mCommit = (Button) findViewById(R.id.charge_commit);
        mCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAmountString = mAmount.getText().toString();
                // Only emptiness is checked here; the string is sent exactly as typed.
                if (TextUtils.isEmpty(mAmountString)) {
                    Toaster.show(ChargeActivity.this, getString(R.string.charge_please_enter_money));
                } else {
                    sendPayRequest();
                }
            }
        });

        Button rechargeLog = (Button) findViewById(R.id.charge_log);
        rechargeLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = WebActivity.create(ChargeActivity.this,
                        "http://app1.lending.example/center/rechargeList.jhtml?");
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        new MyAsyncTask<RechargeResult>() {
            @Override
            public RechargeResult call() throws Exception {
                // Uses the injected gateway instance, whereas BorrowNewActivity calls
                // HttpOutboundGateway.getInstance().
                return httpOutboundGateway.delegate(ChargeApi.class).get();
            }

            @Override
            protected void onSuccess(RechargeResult rechargeResult) throws Exception {
                super.onSuccess(rechargeResult);
                RechargeResult.Result result = rechargeResult.getInfobj();
                // Formats the balance into the money_unit_format string resource.
                mBalanceTextView.setText(getString(R.string.money_unit_format, result.getBalance()));
                mCardID = result.getCardId();
            }
        }.execute();
    }

    private void sendPayRequest() {
        // The dialog is shown before execute and hidden in onFinally once the task finishes.
        CProgress.show(getSupportFragmentManager());
        new MyAsyncTask<RechargePreResult>() {
            @Override
            public RechargePreResult call() throws Exception {
                return httpOutboundGateway.delegate(ChargeApi.class).postPre(mAmountString, mCardID);
            }

            @Override
            protected void onSuccess(RechargePreResult rechargePreResult) throws Exception {
                super.onSuccess(rechargePreResult);
                RechargePreResult.Result result = rechargePreResult.getInfobj();
                String url = result.getRechargeUrl();

                Intent intent = SinaWebActivity.create(ChargeActivity.this, url);
                intent.putExtra(SinaWebActivity.TITLE, "充值");
                startActivity(intent);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();

                CProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }
}
