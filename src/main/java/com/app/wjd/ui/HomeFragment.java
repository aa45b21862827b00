/*
 * Shows the home screen: headline figures, a count and publish time of new borrow listings, a
 * banner, a grid of investment cells, and login, register and navigation buttons. Dependencies
 * arrive by injection in onCreate and views through ButterKnife in onCreateView. onViewCreated
 * then hooks a pull-to-refresh gesture that starts two background requests, and each request's
 * onFinally ends the refresh indicator. Each success handler fills views only after checking
 * pullRefreshContainer for null, because onDestroyView unbinds and nulls all view fields.
 */
package com.app.wjd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.R;
import com.app.wjd.core.BannerFragment;
import com.app.wjd.core.Ln;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.ViewUtils;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.ad.BorrowResult;
import com.app.wjd.http.apis.ad.BrrowApi;
import com.app.wjd.http.apis.ad.IndexInfoApi;
import com.app.wjd.http.apis.ad.IndexInfoResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.investment.PerCell;
import com.app.wjd.ui.web.MyWebView;
import com.app.wjd.ui.web.WebActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class HomeFragment extends Fragment {
    /**
     * Filled by Injector.inject in onCreate; accountDataProvider must be set before onResume reads
     * it.
     */
    @Inject
    HttpOutboundGateway httpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * The view fields below are set by HomeFragment$$ViewBinder in onCreateView and nulled again
     * in onDestroyView, so they are only usable between those two calls.
     */
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_label_time)
    TextView tvLabelTime;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.tv_month)
    TextView tvMonth;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.llt_invest_content)
    LinearLayout lltInvestContent;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    /**
     * Child fragment found by id in onViewCreated; it receives the banner entries from the index
     * request.
     */
    private BannerFragment banner;
    @Bind(R.id.rl_header_logo)
    RelativeLayout rlHeaderLogo;
    @Bind(R.id.rl_news)
    RelativeLayout rlNews;
    @Bind(R.id.bt_load_more)
    Button btLoadMore;
    @Bind(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @Bind(R.id.llt_news)
    LinearLayout lltNews;
    @Bind(R.id.pull_refresh_container)
    PullRefreshContainer pullRefreshContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so the injected gateway and account provider are ready before
        // any view or request uses them.
        Injector.inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container is not used and the view is not attached here;
        // the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.layout_home_header, null);
        // Must follow inflation, since the binder looks up each id in this view and throws if one
        // is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header logo area is hidden for a signed-in user and shown otherwise. The check runs
        // on every resume, so it follows a login made in another screen.
        if (accountDataProvider.isLogin()) {
            ViewUtils.setGone(rlHeaderLogo);
        } else {
            ViewUtils.setViewVisible(rlHeaderLogo);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = (BannerFragment) getChildFragmentManager().findFragmentById(R.id.fg_banner);
        // A pull starts both requests at once; they run independently and each calls
        // refreshComplete when it is done.
        pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {
            @Override
            public void onRefreshBegin() {
                loadData();
                loadInvestData();
            }
        });
    }

    private void loadData() {
        new MyAsyncTask<IndexInfoResult>() {
            @Override
            public IndexInfoResult call() throws Exception {
                // The index request; its result feeds the banner, the new-listing row and the two
                // headline figures.
                return httpOutboundGateway.delegate(IndexInfoApi.class).get();
            }

            @Override
            protected void onSuccess(IndexInfoResult results) throws Exception {
                super.onSuccess(results);
                // The view may be gone (and unbound) by the time the answer comes.
                if (pullRefreshContainer == null) {
                    return;
                }
                // The null check above covers every bound view, because unbind nulls them all at
                // once, so each field used below is set once past it.
                banner.bindDataToView(results.getInfoArr());
                IndexInfoResult.IndexResult infobj = results.getInfobj();

                // A count below one, zero or negative, hides the new-listing row. With 3, the
                // publish time is filled, the row is shown and tvCount reads "3".
                if (infobj.getNewBorrowNo() < 1) {
                    lltNews.setVisibility(View.GONE);
                } else {
                    bindPublishTimeView(results);
                    lltNews.setVisibility(View.VISIBLE);
                    tvCount.setText(String.valueOf(infobj.getNewBorrowNo()));
                }

                // The headline figures are set as text exactly as the server sends them, whatever
                // the new-listing count is.
                tvProfit.setText(infobj.getMeanYield());
                tvMoney.setText(infobj.getAllInvestAmount());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Skips ending the refresh when the view was destroyed before the request ended.
                if (pullRefreshContainer != null) {
                    pullRefreshContainer.refreshComplete();
                }
            }
        }.execute();
    }

    private void bindPublishTimeView(IndexInfoResult results) {
        // The pattern reads only up to the hour. DateFormat.parse(String) stops after the matched
        // prefix, so trailing minutes or seconds in the release time are ignored rather than
        // rejected.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH", Locale.CHINA);
        IndexInfoResult.IndexResult infobj = results.getInfobj();
        try {
            Date date = format.parse(infobj.getReleaseTime());
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            tvYear.setText(String.valueOf(c.get(Calendar.YEAR)));
            // Calendar.MONTH counts from 0, so a March release time yields 2 and is shown as 3;
            // HOUR_OF_DAY is the 24-hour value, so 14 stays 14.
            tvMonth.setText(String.valueOf(c.get(Calendar.MONTH) + 1));
            tvDay.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));
            tvTime.setText(String.valueOf(c.get(Calendar.HOUR_OF_DAY)));
        } catch (ParseException e) {
            // An unparsable release time leaves the four date fields with their previous text,
            // while the caller still makes the row visible.
            Ln.e(e);
        }
    }

    private void loadInvestData() {
        new MyAsyncTask<BorrowResult>() {
            @Override
            public BorrowResult call() throws Exception {
                // The investment request; its list fills lltInvestContent through bindDataToView.
                return httpOutboundGateway.delegate(BrrowApi.class).get();
            }

            @Override
            protected void onSuccess(BorrowResult borrowResult) throws Exception {
                super.onSuccess(borrowResult);
                // The same unbound-view guard as the index request; without it bindDataToView
                // would touch a null lltInvestContent.
                if (pullRefreshContainer == null) {
                    return;
                }
                List<BorrowResult.Result> results = borrowResult.getInfoArr();
                bindDataToView(results);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                if (pullRefreshContainer != null) {
                    pullRefreshContainer.refreshComplete();
                }
            }
        }.execute();
    }

    /**
     * Rebuilds the investment grid from scratch on each non-empty result, so repeated refreshes do
     * not stack rows.
     */
    private void bindDataToView(List<BorrowResult.Result> results) {
        // An empty list returns without touching the grid, so the cells from the previous load
        // stay on screen.
        if (!results.isEmpty()) {
            lltInvestContent.removeAllViews();

            LayoutInflater layoutInflater = getActivity().getLayoutInflater();
            int size = results.size();

            // Two investment cells per row
            for (int i = 0; i < size; i += 2) {
                // Five results give rows (0,1), (2,3) and (4), and the second cell of the last row
                // is hidden.
                LinearLayout view = (LinearLayout) layoutInflater.inflate(R.layout.item_home_investment, null);
                PerCell first = (PerCell) view.getChildAt(0);
                PerCell second = (PerCell) view.getChildAt(1);
                first.bindData(results.get(i), false);
                // INVISIBLE rather than GONE keeps the empty slot's space in the row beside the
                // lone last cell.
                if (i + 1 < size) second.bindData(results.get(i + 1), false);
                else second.setVisibility(View.INVISIBLE);
                lltInvestContent.addView(view);
            }
        }
    }

    @OnClick(R.id.home_login)
    public void login() {
        Intent intent = new Intent(getContext(), WebActivity.class);
        // Login happens in a web page: WebActivity receives the page address under the
        // MyWebView.URL key.
        intent.putExtra(MyWebView.URL, "https://app.example/appLogin.jhtml?type=0");
        startActivity(intent);
    }

    @OnClick(R.id.home_register)
    public void register() {
        Intent intent = new Intent(getContext(), RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.rl_news)
    public void news() {
        Intent intent = new Intent(getContext(), BorrowNewActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_load_more)
    public void loadMore() {
        // Switching to the investment tab goes through MainActivity instead of starting a separate
        // screen from here.
        MainTabSwitcher.to(getContext(), MainTabSwitcher.TAB_INVESTMENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields bound in onCreateView; a request that ends later checks for that.
        ButterKnife.unbind(this);
    }
}
