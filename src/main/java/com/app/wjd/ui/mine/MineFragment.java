/*
 * Shows the signed-in user's profile screen. On each resume or pull-to-refresh it sends a
 * MembersRequest, saves the returned user info through AccountDataProvider and fills the name, id,
 * balance, point and amount views, then stops the pull indicator when the request ends.
 * Dependencies are injected in onAttach and views are bound in onCreateView, so the refresh path
 * relies on both having run. onDestroyView unbinds the views, and the callbacks check for nulled
 * fields, so a late response only saves data. The click handlers open web pages through
 * WebActivity, start native recharge and withdraw screens, or log out by clearing credentials and
 * returning to MainActivity.
 */
package com.app.wjd.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.BaseFragment;
import com.app.wjd.MainActivity;
import com.app.wjd.R;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.UserInfoResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.ChargeActivity;
import com.app.wjd.ui.WithdrawActivity;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import javax.inject.Inject;

public class MineFragment extends BaseFragment {

    /**
     * Set by Injector.inject in onAttach; the ButterKnife fields below are set by bind in
     * onCreateView and nulled in onDestroyView.
     */
    @Inject
    HttpOutboundGateway httpOutboundGateway;

    @Inject
    AccountDataProvider accountDataProvider;

    @Bind(R.id.iv_portrait)
    ImageView ivPortrait;

    @Bind(R.id.tv_name)
    TextView tvName;

    @Bind(R.id.tv_id_no)
    TextView tvIdNo;

    @Bind(R.id.tv_nike_name)
    TextView tvNikeName;

    @Bind(R.id.user_profile_balance)
    TextView userProfileBalance;

    @Bind(R.id.user_profile_asset)
    TextView userProfileAsset;

    @Bind(R.id.user_profile_asset_container)
    LinearLayout userProfileAssetContainer;

    @Bind(R.id.user_profile_point)
    TextView userProfilePoint;

    @Bind(R.id.user_profile_unget_money)
    TextView userProfileUngetMoney;

    @Bind(R.id.user_profile_unreceived_container)
    LinearLayout userProfileUnreceivedContainer;

    @Bind(R.id.user_profile_recharge)
    Button userProfileRecharge;

    @Bind(R.id.user_profile_deposit)
    Button userProfileDeposit;

    @Bind(R.id.user_profile_bidding)
    LinearLayout userProfileBidding;

    @Bind(R.id.user_profile_recycle)
    LinearLayout userProfileRecycle;

    @Bind(R.id.user_profile_statistic)
    LinearLayout userProfileStatistic;

    @Bind(R.id.user_profile_detail)
    LinearLayout userProfileDetail;

    @Bind(R.id.user_profile_profit)
    LinearLayout userProfileProfit;

    @Bind(R.id.user_profile_message)
    LinearLayout userProfileMessage;

    @Bind(R.id.user_profile_invitation)
    LinearLayout userProfileInvitation;

    @Bind(R.id.bt_logOut)
    TextView btLogOut;

    @Bind(R.id.rl_user_info)
    RelativeLayout rlUserInfo;

    @Bind(R.id.pull_refresh_container)
    PullRefreshContainer pullRefreshContainer;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This must run before accountDataProvider is read on the next line; without it the field
        // is still null.
        Injector.inject(this);
        // When logged out, the login web page is opened, but the fragment still attaches and
        // creates its views. autoRefreshData then loads nothing until a later resume finds the
        // user logged in.
        if(!accountDataProvider.isLogin()){
            Intent intent = new Intent(getContext(), WebActivity.class);
            intent.putExtra(MyWebView.URL, "https://app.lending.example/appLogin.jhtml?type=0");
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters from the XML are not resolved against
        // the container; the fragment manager adds the returned view itself.
        View root = inflater.inflate(R.layout.activity_mine, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is registered on every view creation, because a recreated view brings a new
        // container.
        pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {
            @Override
            public void onRefreshBegin() {
                autoRefreshData();
                // Logged out nothing loads, so the pull ends here.
                if (!accountDataProvider.isLogin()) {
                    pullRefreshContainer.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the return from the login page or from any page
        // opened below, so the balances are fetched again after changes made there.
        autoRefreshData();
    }

    /**
     * Does nothing while logged out: no request is sent and the logout button's visibility is left
     * as it was (a pull is ended by its listener).
     */
    private void autoRefreshData() {
        // 查询用户信息
        if (accountDataProvider.isLogin()) {
            // Made visible on each logged-in refresh; nothing in this class hides it again.
            btLogOut.setVisibility(View.VISIBLE);
            // Each refresh builds a new anonymous request. Its super.onSuccess runs first, so any
            // account setup page is started before the views update.
            new MembersRequest() {
                @Override
                protected void onSuccess(UserInfoResult userInfoResult) throws Exception {
                    super.onSuccess(userInfoResult);
                    // getInfobj carries the user record that refreshData stores and displays.
                    refreshData(userInfoResult.getInfobj());
                }

                @Override
                protected void onFinally() throws RuntimeException {
                    super.onFinally();
                    // Placed in onFinally rather than onSuccess so the pull indicator is stopped
                    // outside the success path too, while the view is still bound.
                    if (pullRefreshContainer != null) {
                        pullRefreshContainer.refreshComplete();
                    }
                }
            }.execute();
        }
    }

    private void refreshData(UserInfoResult.UserInfo mUser) {
        // Saved before the view check so the stored account data is updated even when the screen
        // is gone.
        accountDataProvider.save(mUser);
        // The view may be gone (and unbound) by the time the answer comes.
        if (tvName == null) {
            return;
        }
        setPortrait(mUser);
        tvName.setText(mUser.getRealName());
        // The title string from resources is joined directly to the value, with nothing added
        // between them.
        tvIdNo.setText(getString(R.string.user_profile_idcard_title) + mUser.getIdcard());
        tvNikeName.setText(getString(R.string.user_profile_nickname_title) +mUser.getUserName());
        userProfileBalance.setText(mUser.getBalance());
        userProfilePoint.setText(mUser.getIntegral());
        userProfileAsset.setText(mUser.getAllAmount());
        userProfileUngetMoney.setText(mUser.getDueAmount());
    }

    private void setPortrait(UserInfoResult.UserInfo mUser) {
        // TextUtils.isEmpty covers both null and "", and in either case no load is made, so the
        // portrait already shown stays as it is.
        if (!TextUtils.isEmpty(mUser.getUserLogo())) {
            // 40dp corners with a 1dp gray border, not an oval. fit() scales to the ImageView's
            // measured size, so Picasso waits for layout before decoding.
            Transformation transformation = new RoundedTransformationBuilder().
                    cornerRadiusDp(40).borderColor(getResources().getColor(R.color.global_light_gray)).borderWidthDp(1).oval(false).build();
            Picasso.with(getActivity()).load(mUser.getUserLogo()).fit().transform(transformation).into(ivPortrait);
        }
    }

    @OnClick(R.id.bt_logOut)
    public void logout() {
        // Stored credentials are cleared before navigating, so the next screen starts without
        // them.
        accountDataProvider.cleanTokenAndPatterPassword();
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task rather than
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_bidding)
    public void showMyInvest() {
        // Started from the hosting activity, so unlike MembersRequest no NEW_TASK flag is needed.
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/myInvest.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_recycle)
    public void showAttornRecord() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/myAttornRecord.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_statistic)
    public void showInvestRecord() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/invest.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_detail)
    public void showPayManage() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/payManage.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_profit)
    public void showCouponList() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/couponList.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_message)
    public void showSysMessages() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/sysMsgManage.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_invitation)
    public void showInviter() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/inviter.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_asset_container)
    public void showMoneyStatistic() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/moneyStatisc.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_unreceived_container)
    public void showReceiveAmount() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/receiveAmount.jhtml?");
        startActivity(intent);
    }

    @OnClick(R.id.rl_user_info)
    public void showMemberInfo() {
        Intent intent = WebActivity.create(getActivity(), "https://app.lending.example/center/memberInfo.jhtml");
        startActivity(intent);
    }

    @OnClick(R.id.user_profile_recharge)
    public void charge() {
        // Recharge and withdraw use native screens; returning from them triggers onResume, which
        // fetches the balance again.
        startActivity(new Intent(getActivity(),ChargeActivity.class));
    }

    @OnClick(R.id.user_profile_deposit)
    public void withDraw() {
        startActivity(new Intent(getActivity(),WithdrawActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field once the view is destroyed; pending request callbacks rely on
        // this to skip UI updates.
        ButterKnife.unbind(this);
    }

}
