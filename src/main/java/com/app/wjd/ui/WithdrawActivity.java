/*
 * Screen where the user withdraws money. On creation it loads the balance, points, available
 * amount and card id from the withdraw API, and it shows the typed amount as Chinese text while it
 * changes. Submitting runs two requests in sequence: a fee lookup for the entered amount, then, if
 * that succeeds, a withdraw post with that amount and the saved card id, whose returned URL opens
 * in a web activity. mAmountString and mCardID carry state between these steps: the click handler
 * sets the amount and the initial load sets the card id.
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
import com.app.wjd.http.apis.WitchDrawApi;
import com.app.wjd.http.apis.WithDrawResult;
import com.app.wjd.http.apis.WithdrawFeeResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.web.SinaWebActivity;
import com.app.wjd.ui.web.WebActivity;

import javax.inject.Inject;

public class WithdrawActivity extends BaseActivity {
	/**
	 * Stays null until requestData succeeds; sendWithdrawRequest reads it as it is at that moment.
	 */
	private String mCardID;
	private String mAmountString;
	@Inject HttpOutboundGateway httpOutboundGateway;

	private TextView mBalanceTextView;
	private TextView mPointTextView;
	private TextView mChineseAmountTextView;
	private TextView mAvailabletTextView;
    private EditText mAmountEditText;

	@Override protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setTitle(R.string.withdraw_title);
	    setContentView(R.layout.withdraw_layout);

	    // Injection must come before requestData, whose background call uses httpOutboundGateway.
	    Injector.inject(this);

	    setupView();
	    requestData();
	}

	private void setupView() {
		mBalanceTextView = (TextView) findViewById(R.id.withdraw_balance);
		mPointTextView = (TextView) findViewById(R.id.withdraw_point);
		mAvailabletTextView = (TextView) findViewById(R.id.withdraw_available_amount);
		mChineseAmountTextView = (TextView) findViewById(R.id.withdraw_amount_chinese);
		mAmountEditText = (EditText) findViewById(R.id.withdraw_amount);
		mAmountEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Recomputed on every edit from the whole current text, including empty or partial
				// input.
				mChineseAmountTextView.setText(MoneyUtils.toChinese(s.toString()));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		Button logButton = (Button) findViewById(R.id.withdraw_history);
		logButton.setOnClickListener(new View.OnClickListener() {
			  @Override public void onClick(View v) {
				  Intent intent = WebActivity.create(WithdrawActivity.this, "https://app.lending.example/center/withdrawList.jhtml?");
				  startActivity(intent);
			  }
		});

		Button commitButton = (Button) findViewById(R.id.withdraw_commit);
		commitButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				String amount = mAmountEditText.getText().toString();
				// Only emptiness is checked here; any other text, such as non-numeric input, goes
				// straight to the fee request.
				if(TextUtils.isEmpty(amount))
					Toaster.show(WithdrawActivity.this, R.string.withdraw_money_hint);
				else {
					mAmountString = amount;
					requestFee();
				}
			}
		});
	}

	private void requestFee() {
		new MyAsyncTask<WithdrawFeeResult>() {
			@Override public WithdrawFeeResult call() throws Exception {
				return httpOutboundGateway.delegate(WitchDrawApi.class).getFee(mAmountString);
			}

			// The fee result is not displayed; it only gates the withdraw request that follows.
			@Override protected void onSuccess(WithdrawFeeResult withdrawFeeResult) throws Exception {
				super.onSuccess(withdrawFeeResult);
				sendWithdrawRequest();
			}
		}.execute();
	}

	private void requestData() {
		new MyAsyncTask<WithDrawResult>() {
			@Override public WithDrawResult call() throws Exception {
				return httpOutboundGateway.delegate(WitchDrawApi.class).get();
			}

			@Override protected void onSuccess(WithDrawResult withDrawResult) throws Exception {
				// Reads the nested result before the superclass callback; balance and available
				// amount go through money_unit_format, while points are shown raw.
				WithDrawResult.Result result = withDrawResult.getInfobj();
				super.onSuccess(withDrawResult);
				mBalanceTextView.setText(getString(R.string.money_unit_format, result.getBalance()));
				mPointTextView.setText(result.getIntegral());
				mAvailabletTextView.setText(getString(R.string.money_unit_format, result.getWithdrawAmount()));
				mCardID = result.getCardId();
			}
		}.execute();
	}

	private void sendWithdrawRequest() {
		// Shown before the task starts and hidden in onFinally, not in onSuccess.
		CProgress.show(getSupportFragmentManager());
		new MyAsyncTask<WithDrawResult>() {
			@Override public WithDrawResult call() throws Exception {
				return httpOutboundGateway.delegate(WitchDrawApi.class).post(mAmountString, mCardID);
			}

			@Override protected void onSuccess(WithDrawResult result) throws Exception {
				super.onSuccess(result);
				WithDrawResult.Result r = result.getInfobj();
				// The URL returned by the post decides which page opens; the title extra is a
				// fixed string.
				Intent intent = SinaWebActivity.create(WithdrawActivity.this, r.getWithdrawUrl());
				intent.putExtra(SinaWebActivity.TITLE, "提现");
				startActivity(intent);
			}

			@Override protected void onFinally() throws RuntimeException {
				super.onFinally();
				CProgress.hide(getSupportFragmentManager());
			}
		}.execute();
	}
}
