/*
 * Holds one submission of the card-binding form and sends it. The constructor rejects an empty
 * branch, card number, phone or verification code by throwing IllegalArgumentException whose
 * message is a localized prompt the caller can show directly; the other values are stored without
 * checks. request shows a progress indicator on the owning activity and posts all values through
 * the shared gateway instance in a MyAsyncTask. On success, goNextPage picks the next screen from
 * the reply's goto type.
 */
package com.app.wjd.ui.bindcard;

import android.content.Intent;
import android.text.TextUtils;

import com.app.wjd.R;
import com.app.wjd.core.CProgress;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.Toaster;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.BindBankApi;
import com.app.wjd.http.apis.BindBankResult;
import com.app.wjd.ui.MainTabSwitcher;
import com.app.wjd.ui.web.WebActivity;
import com.google.common.base.Preconditions;

public class BindCardAdvance{

    private final String bankBranch;
    private final String bankNumber;
    private final String phone;
    private final String veriCode;
    private final String mSelectedBankID;
    private final String bankProvince;
    private final String bankCity;
    private final String mTicket;
    private final String mRequestNO;
    private final String validCode;
    /**
     * The activity supplies the prompt strings, the fragment manager for the progress indicator,
     * and the context for the next screen.
     */
    private BindCardActivity bindCardActivity;

    public BindCardAdvance(String bankBranch, String bankNumber, String phone, String veriCode, String mSelectedBankID, String bankProvince, String bankCity, String mTicket, String mRequestNO, String validCode, BindCardActivity bindCardActivity) {
        // The checks run in order, so only the first empty field's prompt is reported.
        Preconditions.checkArgument(!TextUtils.isEmpty(bankBranch), bindCardActivity.getString(R.string.bind_card_please_enter_bank_branch));
        Preconditions.checkArgument(!TextUtils.isEmpty(bankNumber), bindCardActivity.getString(R.string.bind_card_please_enter_bank_number));
        Preconditions.checkArgument(!TextUtils.isEmpty(phone), bindCardActivity.getString(R.string.bind_card_please_enter_cellphone));
        // veriCode is the value checked here, while validCode is the one sent.
        Preconditions.checkArgument(!TextUtils.isEmpty(veriCode), bindCardActivity.getString(R.string.bind_card_please_enter_vericode));

        this.bankBranch = bankBranch;
        this.bankNumber = bankNumber;
        this.phone = phone;
        this.veriCode = veriCode;
        this.mSelectedBankID = mSelectedBankID;
        this.bankProvince = bankProvince;
        this.bankCity = bankCity;
        this.mTicket = mTicket;
        this.mRequestNO = mRequestNO;
        this.validCode = validCode;
        this.bindCardActivity = bindCardActivity;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getVeriCode() {
        return veriCode;
    }

    public String getmSelectedBankID() {
        return mSelectedBankID;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getmTicket() {
        return mTicket;
    }

    public String getmRequestNO() {
        return mRequestNO;
    }

    public String getValidCode() {
        return validCode;
    }

    /**
     * Returns as soon as the task is started; the outcome is handled later in onSuccess and
     * onFinally.
     */
    public void request(){
        CProgress.show(bindCardActivity.getSupportFragmentManager());
        new MyAsyncTask<BindBankResult>() {

            @Override
            public BindBankResult call() throws Exception {
                // Uses the gateway's static instance rather than an injected one, and passes the
                // values in the order the post method takes them.
                return HttpOutboundGateway.getInstance().delegate(BindBankApi.class).post(
                        getmSelectedBankID(),
                        getBankProvince(),
                        getBankCity(),
                        getBankBranch(),
                        getBankNumber(),
                        getPhone(),
                        getmTicket(),
                        getmRequestNO(),
                        getValidCode());
            }

            @Override
            protected void onSuccess(BindBankResult bindBankResult) throws Exception {
                super.onSuccess(bindBankResult);
                goNextPage(bindBankResult);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Hiding in onFinally removes the indicator after both success and failure.
                CProgress.hide(bindCardActivity.getSupportFragmentManager());
            }
        }.execute();
    }

    private void goNextPage(BindBankResult bindBankResult) {
        // TextUtils.equals treats null as unequal to "0", so a missing goto type takes the else
        // branch.
        if (TextUtils.equals(bindBankResult.getInfobj().getGotoType(), "0")) {

            // A goto type of exactly "0" opens the coupon page in the web activity; this code does
            // not finish the binding activity.
            Intent intent = WebActivity.create(bindCardActivity, "https://app1.lender.example/center/receiveCoupon.jhtml?");
            bindCardActivity.startActivity(intent);

        } else {
            // Any goto type other than "0" switches to the account tab and shows the server's
            // status message.
            MainTabSwitcher.to(bindCardActivity, MainTabSwitcher.TAB_MINE);
            Toaster.show(bindCardActivity, bindBankResult.getStatus().getMessage());
        }
    }


}
