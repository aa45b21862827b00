/*
 * Shows a paged list of BorrowResult entries fetched through BrrowApi.getNews, laid out two per
 * row inside a pull-to-refresh scroll view. A pull resets page to 1, clears the existing rows and
 * reloads. The load-more button increments page and appends that page's rows, or shows a toast
 * when the page comes back empty. The shared page field is read by the request, and every load
 * ends by telling the refresh container it is complete.
 */
package com.app.wjd.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.BaseActivity;
import com.app.wjd.R;
import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.Toaster;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.ad.BorrowResult;
import com.app.wjd.http.apis.ad.BrrowApi;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;
import com.app.wjd.ui.investment.PerCell;

import java.util.List;

public class BorrowNewActivity extends BaseActivity {

    @Bind(R.id.llt_invest_content)
    LinearLayout lltInvestContent;
    @Bind(R.id.bt_top)
    Button btTop;
    @Bind(R.id.scro_parent)
    ScrollView scroParent;
    @Bind(R.id.pull_refresh_container)
    PullRefreshContainer pullRefreshContainer;

    /**
     * Page number passed to getNews; it starts at 1 and returns to 1 on each refresh.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brrow);

        ButterKnife.bind(this);

        setTitle("新标预告");

        pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {
            @Override
            public void onRefreshBegin() {
                loadInvestData(false);
            }
        });
    }


    private void loadInvestData(final boolean isLoadMore) {
        // A refresh removes the existing rows before fetching, so the new first page is not
        // appended below old data.
        if (!isLoadMore) {
            page = 1;
            lltInvestContent.removeAllViews();
        }

        new MyAsyncTask<BorrowResult>() {
            @Override
            public BorrowResult call() throws Exception {
                // Reads the shared page field, so it sends whatever value refresh or loadMore set
                // before execute.
                return HttpOutboundGateway.getInstance().delegate(BrrowApi.class).getNews(page);
            }

            @Override
            protected void onSuccess(BorrowResult borrowResult) throws Exception {
                super.onSuccess(borrowResult);
                List<BorrowResult.Result> results = borrowResult.getInfoArr();
                // An empty first page still reaches bindDataToView, which then adds nothing; only
                // an empty load-more page shows the toast.
                if (results.isEmpty() && isLoadMore) {
                    Toaster.show(BorrowNewActivity.this, "没有更多了");
                } else {
                    bindDataToView(results);
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Ends the container's refresh state once the task finishes.
                pullRefreshContainer.refreshComplete();
            }
        }.execute();
    }


    // Each inflated row holds two cells; an odd last item hides the second cell.
    private void bindDataToView(List<BorrowResult.Result> results) {
        if (!results.isEmpty()) {
            LayoutInflater inflater = getLayoutInflater();
            int size = results.size();
            int index = 0;
            while (index < size) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_home_investment, null);
                PerCell perCell0 = (PerCell) view.getChildAt(0);
                PerCell perCell1 = (PerCell) view.getChildAt(1);

                perCell0.bindData(results.get(index), true);
                // Example: 5 results give rows (0,1), (2,3) and (4, hidden); INVISIBLE keeps the
                // empty cell's space so the last row keeps its two-column layout.
                if (index + 1 < size) {
                    perCell1.bindData(results.get(index + 1), true);
                } else {
                    perCell1.setVisibility(View.INVISIBLE);
                }

                lltInvestContent.addView(view);
                index += 2;
            }
        }
    }

    @OnClick(R.id.bt_load_more)
    public void loadMore() {
        // page is incremented before the fetch and is not decremented afterwards, even when that
        // page comes back empty.
        page++;
        loadInvestData(true);
    }

    @OnClick(R.id.bt_top)
    public void top() {
        scroParent.smoothScrollTo(0, 0);
    }

}
