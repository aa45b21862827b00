/*
 * Binds MineFragment's view fields from an inflated layout and wires its click handlers, mirroring
 * the @Bind and @OnClick annotations declared there. bind looks up each id under source through
 * the finder, casts the view to the field's type and stores it on the target. For clickable ids it
 * also attaches a DebouncingOnClickListener that calls the matching fragment method. unbind nulls
 * every field that bind set, and MineFragment's null checks rely on that to skip UI work after its
 * view is gone. Every lookup is required, so a layout lacking one of these ids fails at bind time
 * rather than later.
 */
package com.app.wjd.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;

/**
 * The type parameter lets one binder serve MineFragment or a subclass; only members declared on
 * MineFragment are touched.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view given to ButterKnife.bind, and the finder resolves ids inside it. The
   * string argument names the field, and the method where there is one, for the error raised when
   * an id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, so the find, cast and setOnClickListener for one id must stay
    // together before the next find overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
    target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_no, "field 'tvIdNo'");
    target.tvIdNo = finder.castView(view, R.id.tv_id_no, "field 'tvIdNo'");
    view = finder.findRequiredView(source, R.id.tv_nike_name, "field 'tvNikeName'");
    target.tvNikeName = finder.castView(view, R.id.tv_nike_name, "field 'tvNikeName'");
    view = finder.findRequiredView(source, R.id.user_profile_balance, "field 'userProfileBalance'");
    target.userProfileBalance = finder.castView(view, R.id.user_profile_balance, "field 'userProfileBalance'");
    view = finder.findRequiredView(source, R.id.user_profile_asset, "field 'userProfileAsset'");
    target.userProfileAsset = finder.castView(view, R.id.user_profile_asset, "field 'userProfileAsset'");
    // This id carries both a field and a click method, so the listener goes on the same view that
    // was just cast into the field.
    view = finder.findRequiredView(source, R.id.user_profile_asset_container, "field 'userProfileAssetContainer' and method 'showMoneyStatistic'");
    target.userProfileAssetContainer = finder.castView(view, R.id.user_profile_asset_container, "field 'userProfileAssetContainer'");
    // ButterKnife's debouncing listener drops further clicks from any such listener until a
    // re-enable posted after the current click has run, so a fast double tap opens one page, not
    // two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is not used; each handler calls its fragment method with no
        // arguments.
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it; the view therefore keeps a
          // reference to the fragment for as long as the listener is set.
          target.showMoneyStatistic();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_point, "field 'userProfilePoint'");
    target.userProfilePoint = finder.castView(view, R.id.user_profile_point, "field 'userProfilePoint'");
    view = finder.findRequiredView(source, R.id.user_profile_unget_money, "field 'userProfileUngetMoney'");
    target.userProfileUngetMoney = finder.castView(view, R.id.user_profile_unget_money, "field 'userProfileUngetMoney'");
    // Like the asset container, this layout is both stored and made clickable, opening a web page
    // through the fragment.
    view = finder.findRequiredView(source, R.id.user_profile_unreceived_container, "field 'userProfileUnreceivedContainer' and method 'showReceiveAmount'");
    target.userProfileUnreceivedContainer = finder.castView(view, R.id.user_profile_unreceived_container, "field 'userProfileUnreceivedContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showReceiveAmount();
        }
      });
    // Recharge and deposit lead to the fragment's charge and withDraw, which start native
    // activities rather than web pages.
    view = finder.findRequiredView(source, R.id.user_profile_recharge, "field 'userProfileRecharge' and method 'charge'");
    target.userProfileRecharge = finder.castView(view, R.id.user_profile_recharge, "field 'userProfileRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.charge();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_deposit, "field 'userProfileDeposit' and method 'withDraw'");
    target.userProfileDeposit = finder.castView(view, R.id.user_profile_deposit, "field 'userProfileDeposit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.withDraw();
        }
      });
    // The following six rows each call a fragment method that opens a different web page in
    // WebActivity.
    view = finder.findRequiredView(source, R.id.user_profile_bidding, "field 'userProfileBidding' and method 'showMyInvest'");
    target.userProfileBidding = finder.castView(view, R.id.user_profile_bidding, "field 'userProfileBidding'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showMyInvest();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_recycle, "field 'userProfileRecycle' and method 'showAttornRecord'");
    target.userProfileRecycle = finder.castView(view, R.id.user_profile_recycle, "field 'userProfileRecycle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showAttornRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_statistic, "field 'userProfileStatistic' and method 'showInvestRecord'");
    target.userProfileStatistic = finder.castView(view, R.id.user_profile_statistic, "field 'userProfileStatistic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showInvestRecord();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_detail, "field 'userProfileDetail' and method 'showPayManage'");
    target.userProfileDetail = finder.castView(view, R.id.user_profile_detail, "field 'userProfileDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showPayManage();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_profit, "field 'userProfileProfit' and method 'showCouponList'");
    target.userProfileProfit = finder.castView(view, R.id.user_profile_profit, "field 'userProfileProfit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showCouponList();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_message, "field 'userProfileMessage' and method 'showSysMessages'");
    target.userProfileMessage = finder.castView(view, R.id.user_profile_message, "field 'userProfileMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showSysMessages();
        }
      });
    view = finder.findRequiredView(source, R.id.user_profile_invitation, "field 'userProfileInvitation' and method 'showInviter'");
    target.userProfileInvitation = finder.castView(view, R.id.user_profile_invitation, "field 'userProfileInvitation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showInviter();
        }
      });
    // castView takes its type from the field, which is a TextView, so the view for this id only
    // needs to be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.bt_logOut, "field 'btLogOut' and method 'logout'");
    target.btLogOut = finder.castView(view, R.id.bt_logOut, "field 'btLogOut'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.logout();
        }
      });
    // The whole user info header is clickable and leads to the member info page.
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'showMemberInfo'");
    target.rlUserInfo = finder.castView(view, R.id.rl_user_info, "field 'rlUserInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showMemberInfo();
        }
      });
    // No click handler here; MineFragment attaches its refresh listener in onViewCreated, which
    // runs after this binding.
    view = finder.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
    target.pullRefreshContainer = finder.castView(view, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
  }

  /**
   * Only the fields are cleared; listeners stay on the views and are released with the view
   * hierarchy. A request answered after this finds tvName and pullRefreshContainer null and skips
   * its UI updates.
   */
  @Override public void unbind(T target) {
    target.ivPortrait = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.tvNikeName = null;
    target.userProfileBalance = null;
    target.userProfileAsset = null;
    target.userProfileAssetContainer = null;
    target.userProfilePoint = null;
    target.userProfileUngetMoney = null;
    target.userProfileUnreceivedContainer = null;
    target.userProfileRecharge = null;
    target.userProfileDeposit = null;
    target.userProfileBidding = null;
    target.userProfileRecycle = null;
    target.userProfileStatistic = null;
    target.userProfileDetail = null;
    target.userProfileProfit = null;
    target.userProfileMessage = null;
    target.userProfileInvitation = null;
    target.btLogOut = null;
    target.rlUserInfo = null;
    // The pull container is nulled with the rest, so the refresh-complete call in the request's
    // finally hook is skipped once the view is gone.
    target.pullRefreshContainer = null;
  }
}
