/*
 * Drives a card-binding form: the user picks a bank, province and city from dialog lists, types
 * branch, card number and phone, asks for a verification code, and then submits. onCreate injects
 * the gateway, builds the countdown handler and the backing lists, wires the views in setupView
 * and starts the bank and province fetches; a city fetch starts only once a province is chosen.
 * Each fetch runs in a MyAsyncTask and refills both its backing list and its ListView adapter, so
 * list positions match dialog rows. The code request stores a ticket and request number from the
 * reply and starts a 180-second countdown that hides the send button; submit hands these and the
 * form values to BindCardAdvance.
 */
package com.app.wjd.ui.bindcard;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.app.wjd.BaseActivity;
import com.app.wjd.R;
import com.app.wjd.core.CProgress;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.Toaster;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.SupportedBankApi;
import com.app.wjd.http.apis.Area;
import com.app.wjd.http.apis.BankInfo;
import com.app.wjd.http.apis.BindBankApi;
import com.app.wjd.http.apis.BindBankResult;
import com.app.wjd.http.apis.CityListApi;
import com.app.wjd.http.apis.ProvinceListApi;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class BindCardActivity extends BaseActivity {

    /**
     * Filled by the generated inject adapter during Injector.inject in onCreate; it is null until
     * that call.
     */
    @Inject
    HttpOutboundGateway httpOutboundGateway;

    /**
     * Backs the bank dialog; its order matches the adapter rows built in requestBankList, so a
     * clicked position indexes it directly.
     */
    private ArrayList<BankInfo.Result> mBankList;
    private ListView mBankListView;
    private Button mSelectBankButton;

    private Context mContext;

    /**
     * The item click handlers dismiss this reference, which is the most recently shown selection
     * dialog.
     */
    private Dialog mDialog;

    private Button mSelectProvinceButton;
    private ArrayList<Area.Result> mProvinceList;
    private ListView mProvinceListView;
    /**
     * Set only from a province click; requestCityList refuses to start a fetch while it is empty.
     */
    private String mSelectedProvinceID;
    private String mSelectedProvinceName;

    private ArrayList<Area.Result> mCityList;
    private ListView mCityListView;
    private Button mSelectCityButton;
    /**
     * Set from a city click and cleared when a different province is chosen.
     */
    private String mSelectedCityID;
    private String mSelectedCityName;

    /**
     * Bank code sent with both the code request and the submit; it stays null until a bank is
     * picked.
     */
    private String mSelectedBankID;

    private Button mSubmit;

    private EditText mVerificationCodeEditText;

    private EditText mBankBranchEditText;
    private EditText mCellphoneEditText;
    private EditText mBankNumberEditText;
    private TextView mCountDownTextView;

    private Button mSendVerificationCode;

    /**
     * The ticket and the request number come from the code request's reply and are passed
     * unchanged to the submit; both stay null until a code has been requested.
     */
    private String mTicket;

    private String mRequestNO;

    /**
     * Receives timer ticks on the main thread so the countdown views can be changed from there.
     */
    private Handler mHandler;

    /**
     * Current countdown timer, replaced on each startTimer call and cancelled when it runs out or
     * when the activity is destroyed.
     */
    private Timer mTimer;

    /**
     * Seconds shown by the countdown; startTimer resets it to 180, and a full run leaves it at -1
     * because the last tick decrements after showing 0.
     */
    private int mCountdownSeconds = 180;

    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card);
        // Injection comes before the fetches below because their background calls use
        // httpOutboundGateway.
        Injector.inject(this);

        mContext = this;
        // The lists are created before setupView because its listeners and dialogs read them.
        mBankList = new ArrayList<>();
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();

        // Ticks once per second; when the countdown runs out the send button comes back
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Shows 180, 179, ... 0; the tick after zero stops the timer and swaps the send
                // button back in.
                if (mCountdownSeconds <= 0) {
                    // Cancelling stops further ticks, but this same message still sets the text
                    // and decrements the counter below.
                    mTimer.cancel();
                    mCountdownSeconds = 0;
                    mCountDownTextView.setVisibility(View.GONE);
                    mSendVerificationCode.setVisibility(View.VISIBLE);
                }
                mCountDownTextView.setText(mCountdownSeconds + "");
                mCountdownSeconds--;
            }

        };

        // The fetch callbacks fill the list views that setupView creates.
        setupView();
        requestBankList();
        requestProvinceList();
    }

    private void setupView() {
        setTitle(R.string.bind_card_title);

        // Each list view is created once and reused by every dialog of its kind; showDialog
        // detaches it from the previous dialog before reuse.
        mBankListView = new ListView(this);
        mBankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A click outside the list's range is ignored and leaves the dialog open.
                if (i >= 0 && i < mBankList.size()) {
                    BankInfo.Result bank = mBankList.get(i);
                    // The bank code, not its display name, is what the requests send.
                    mSelectedBankID = bank.getCdeCode();
                    mDialog.dismiss();
                    mSelectBankButton.setText(bank.getCdeName());
                    mSelectBankButton.setTextColor(Color.BLACK);
                }
            }
        });

        mSelectBankButton = (Button) findViewById(R.id.bind_card_bank_list);
        mSelectBankButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBankDialog();
            }
        });

        mProvinceListView = new ListView(this);
        mProvinceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Area.Result result = mProvinceList.get(i);

                String provinceID = null;
                if (i >= 0 && i < mProvinceList.size()) {
                    provinceID = result.getId();
                }

                // Choosing the province already selected does nothing; a new one clears the old
                // cities and the chosen city, and fetches that province's cities.
                if (provinceID != null && !provinceID.equals(mSelectedProvinceID)) {
                    mSelectedProvinceID = provinceID;
                    mCityList.clear();
                    mSelectedCityID = null;
                    // Clearing the city text matters because both requests send the city button's
                    // text, not mSelectedCityID.
                    mSelectCityButton.setText("");
                    // The new fetch uses the province ID assigned just above.
                    requestCityList();
                    mDialog.dismiss();
                    mSelectProvinceButton.setText(result.getName());
                    mSelectProvinceButton.setTextColor(Color.BLACK);
                }
            }
        });
        mSelectProvinceButton = (Button) findViewById(R.id.bind_card_province_list);
        mSelectProvinceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProviceDialog();
            }
        });

        mCityListView = new ListView(this);
        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i >= 0 && i < mCityList.size()) {
                    mSelectedCityID = mCityList.get(i).getId();
                }
                mDialog.dismiss();
                mSelectCityButton.setText(mCityList.get(i).getName());
                mSelectCityButton.setTextColor(Color.BLACK);
            }
        });
        mSelectCityButton = (Button) findViewById(R.id.bind_card_city_list);
        mSelectCityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCityDialog();
            }
        });

        mVerificationCodeEditText = (EditText) findViewById(R.id.bind_card_verification_code);

        TextView sinaLicense = (TextView) findViewById(R.id.bind_card_sina_license);
        sinaLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in the in-app web activity.
                Intent intent = WebActivity.create(BindCardActivity.this,
                        "http://app1.lender.example/lookUpDeal.jhtml?type=5");
                startActivity(intent);
            }
        });

        final CheckBox acceptSinaLiense = (CheckBox) findViewById(R.id.bind_card_accept);
        acceptSinaLiense.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking or unticking the agreement box enables or disables submit.
                mSubmit.setEnabled(b);
            }
        });

        mSubmit = (Button) findViewById(R.id.bind_card_submit);
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The constructor throws IllegalArgumentException with a localized prompt when
                    // branch, card number, phone or code is empty, and the catch below shows that
                    // prompt as a toast. Field validation therefore happens before the agreement
                    // check. The same verification field is passed twice, as the checked code and
                    // as the sent code.
                    BindCardAdvance bindCardAdvance = new BindCardAdvance(mBankBranchEditText.getText().toString(),mBankNumberEditText.getText().toString(),mCellphoneEditText.getText().toString(),mVerificationCodeEditText.getText().toString(),mSelectedBankID,mSelectProvinceButton.getText().toString(),mSelectCityButton.getText().toString(),mTicket,mRequestNO,mVerificationCodeEditText.getText().toString(),BindCardActivity.this);
                    if (!acceptSinaLiense.isChecked()) {
                        Toaster.show(BindCardActivity.this, "请勾选协议");
                        return;
                    }
                    // request runs asynchronously, so this handler returns before the bind
                    // completes.
                    bindCardAdvance.request();
                } catch (Exception e) {
                    Toaster.show(BindCardActivity.this, e.getMessage());
                    return;
                }

            }
        });

        mBankBranchEditText = (EditText) findViewById(R.id.bind_card_branch_bank);
        mCellphoneEditText = (EditText) findViewById(R.id.bind_card_cell_phone);
        mBankNumberEditText = (EditText) findViewById(R.id.bind_card_card_number);
        mCountDownTextView = (TextView) findViewById(R.id.bind_card_phone_countdown);

        mSendVerificationCode = (Button) findViewById(R.id.bind_card_get_verification_code);
        mSendVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured as finals so the background call uses the values present at click time.
                final String bankBranch = mBankBranchEditText.getText().toString();
                final String bankNumber = mBankNumberEditText.getText().toString();
                final String phone = mCellphoneEditText.getText().toString();

                // Each empty field stops the request with its own toast, checked in the order
                // branch, card number, phone.
                if (TextUtils.isEmpty(bankBranch)) {
                    Toaster.show(BindCardActivity.this, R.string.bind_card_please_enter_bank_branch);
                    return;
                }
                if (TextUtils.isEmpty(bankNumber)) {
                    Toaster.show(BindCardActivity.this, R.string.bind_card_please_enter_bank_number);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toaster.show(BindCardActivity.this, R.string.bind_card_please_enter_cellphone);
                    return;
                }
                // The indicator is hidden in onFinally, so it goes away whether the call succeeds
                // or fails.
                CProgress.show(getSupportFragmentManager());
                new MyAsyncTask<BindBankResult>() {

                    @Override
                    public BindBankResult call() throws Exception {
                        // Province and city are sent as the texts on their buttons, next to the
                        // selected bank code.
                        return httpOutboundGateway.delegate(BindBankApi.class).prePost(
                                mSelectedBankID,
                                mSelectProvinceButton.getText().toString(),
                                mSelectCityButton.getText().toString(),
                                bankBranch,
                                bankNumber,
                                phone);
                    }

                    @Override
                    protected void onSuccess(BindBankResult bindBankResult) throws Exception {
                        super.onSuccess(bindBankResult);
                        BindBankResult.Result infobj = bindBankResult.getInfobj();
                        // Both values are kept for the later submit; a second code request
                        // overwrites them.
                        mTicket = infobj.getTicket();
                        mRequestNO = infobj.getRequest_no();
                        // startTimer resets the counter to 180, so each new code request restarts
                        // the countdown from the top.
                        startTimer();
                        mSendVerificationCode.setVisibility(View.GONE);
                        mCountDownTextView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onFinally() throws RuntimeException {
                        super.onFinally();
                        CProgress.hide(getSupportFragmentManager());
                    }
                }.execute();
            }

        });

    }


    private void showProviceDialog() {
        // With nothing loaded, a new fetch starts and the dialog still opens; it stays empty until
        // the fetch's success sets a filled adapter on the same list view.
        if (mProvinceList.size() <= 0) {
            Toaster.show(BindCardActivity.this, R.string.bind_card_loading);
            requestProvinceList();
        }
        showDialog(mProvinceListView, getString(R.string.bind_card_select_province));
    }

    private void showCityDialog() {
        if (mCityList.size() <= 0) {
            Toaster.show(BindCardActivity.this, R.string.bind_card_loading);
            // With no province chosen, requestCityList only shows a toast, and the city dialog
            // opens empty.
            requestCityList();
        }
        showDialog(mCityListView, getString(R.string.bind_card_select_city));
    }

    private void showDialog(View contentView, String title) {
        // A view can have only one parent, so the list is detached from the previous dialog's
        // layout before it becomes the new dialog's content.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        mDialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(contentView)
                .setPositiveButton(null, null)
                .show();
    }

    private void requestProvinceList() {
        new MyAsyncTask<Area>() {

            @Override
            public Area call() throws Exception {
                return httpOutboundGateway.delegate(ProvinceListApi.class).get();
            }

            @Override
            protected void onSuccess(Area area) throws Exception {
                super.onSuccess(area);
                // Clearing before addAll keeps the list and the rebuilt adapter in the same order,
                // so click positions map to entries.
                mProvinceList.clear();
                mProvinceList.addAll(area.getInfoArr());

                // Each row is a one-entry map whose "title" key SimpleAdapter binds to the row's
                // title view.
                List<Map<String, Object>> listems = new ArrayList<>();
                for (int i = 0; i < mProvinceList.size(); i++) {
                    Map<String, Object> listem = new HashMap<>();
                    listem.put("title", mProvinceList.get(i).getName());
                    listems.add(listem);
                }
                mProvinceListView.setAdapter(
                        new SimpleAdapter(
                                BindCardActivity.this, listems,
                                R.layout.bind_select_item,
                                new String[]{"title"},
                                new int[]{R.id.bind_select_item_title}));
            }
        }.execute();
    }

    private void requestCityList() {
        // Without a province ID, only a toast is shown and no request starts.
        if (TextUtils.isEmpty(mSelectedProvinceID)) {
            Toaster.show(this, R.string.bind_card_please_select_province);
        } else {
            new MyAsyncTask<Area>() {

                @Override
                public Area call() throws Exception {
                    // The province ID is read when the background call runs, not when the task is
                    // created.
                    return httpOutboundGateway.delegate(CityListApi.class).get(mSelectedProvinceID);
                }

                @Override
                protected void onSuccess(Area area) throws Exception {
                    super.onSuccess(area);
                    // The old cities are replaced only on success; a failed fetch leaves the list
                    // as it was.
                    mCityList.clear();
                    mCityList.addAll(area.getInfoArr());

                    List<Map<String, Object>> listems = new ArrayList<>();
                    for (int i = 0; i < mCityList.size(); i++) {
                        Map<String, Object> listem = new HashMap<>();
                        listem.put("title", mCityList.get(i).getName());
                        listems.add(listem);
                    }
                    mCityListView.setAdapter(
                            new SimpleAdapter(
                                    BindCardActivity.this, listems,
                                    R.layout.bind_select_item,
                                    new String[]{"title"},
                                    new int[]{R.id.bind_select_item_title}));
                }
            }.execute();
        }
    }


    private void requestBankList() {
        new MyAsyncTask<BankInfo>() {

            @Override
            public BankInfo call() throws Exception {
                return httpOutboundGateway.delegate(SupportedBankApi.class).get();
            }

            @Override
            protected void onSuccess(BankInfo bankInfo) throws Exception {
                super.onSuccess(bankInfo);
                mBankList.clear();
                mBankList.addAll(bankInfo.getInfoArr());

                List<Map<String, Object>> listems = new ArrayList<>();
                for (int i = 0; i < mBankList.size(); i++) {
                    Map<String, Object> listem = new HashMap<>();
                    listem.put("title", mBankList.get(i).getCdeName());
                    listems.add(listem);
                }
                mBankListView.setAdapter(
                        new SimpleAdapter(
                                BindCardActivity.this, listems,
                                R.layout.bind_select_item,
                                new String[]{"title"},
                                new int[]{R.id.bind_select_item_title}));

                // The same reply carries the user's real name and ID card number, which fill the
                // two header text views.
                BankInfo.UserInfo infobj = bankInfo.getInfobj();

                TextView nameTextView = (TextView) findViewById(R.id.bind_card_name);
                nameTextView.setText(getString(R.string.bind_card_name) + infobj.getRealName());
                TextView idCardTextView = (TextView) findViewById(R.id.bind_card_idnumber);
                idCardTextView.setText(getString(R.string.bind_card_cellphone) + infobj.getIdcard());

            }
        }.execute();
    }



    private void showBankDialog() {
        // Same pattern as the other dialogs: an empty list triggers a refetch, and the dialog
        // opens anyway.
        if (mBankList.size() <= 0) {
            Toaster.show(BindCardActivity.this, R.string.bind_card_loading);
            requestBankList();
        }
        showDialog(mBankListView, getString(R.string.bind_card_select_bank));
    }

    private void startTimer() {
        mCountdownSeconds = 180;
        // The task runs on the timer's own thread, so it only posts an empty message; the handler
        // does the view work on the main thread.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        };
        // Only one countdown timer may run at a time
        if (mTimer != null) {
            mTimer.cancel();
        }
        // A daemon timer does not keep the process alive. The first tick fires at once and then
        // one fires every 1000 ms, so 180 appears immediately.
        mTimer = new Timer(true);
        mTimer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks after the activity is gone; the null check covers the case
        // where no code was ever requested.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

}
