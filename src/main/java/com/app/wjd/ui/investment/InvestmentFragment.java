/*
 * A screen that shows either the investment list or the debt transfer list in one shared
 * container, with sort tabs, paging, pull-to-refresh and a back-to-top button. Two request objects
 * both write into lltInvestContent, and isInvestment decides which one refresh and load more
 * drive. Views are bound in onCreateView, and onViewCreated builds the requests and loads the
 * first investment page. onDestroyView unbinds, and each request's finish hook ends the refresh
 * indicator only while the view is still bound.
 */
package com.app.wjd.ui.investment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.R;
import com.app.wjd.core.ViewUtils;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.thirdparty.ultra.PullRefreshContainer;

public class InvestmentFragment extends Fragment {

	@Bind(R.id.llt_invest_content)
	LinearLayout lltInvestContent;
	@Bind(R.id.scro_parent)
	ScrollView scroParent;
	@Bind(R.id.bt_top)
	Button btnTop;
	@Bind(R.id.pull_refresh_container)
	PullRefreshContainer pullRefreshContainer;
	@Bind(R.id.fl_investment_list)
	FrameLayout frameLayout;
	private boolean isInvestment = true;
	private InvestmentRequest investmentRequest;
	private DebtRequest debtRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens in onCreate, before any view exists.
		Injector.inject(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the parent passed is null, the layout params of the root element are not applied
		// by a container.
		View view = inflater.inflate(R.layout.fragment_investment, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The requests need the bound lltInvestContent and pullRefreshContainer, so they are built
		// here, after onCreateView has bound the fields.
		createRequests();
		investmentRequest.execute();
		pullRefreshContainer.listenRefresh(new PullRefreshContainer.RefreshLister() {

			@Override
			public void onRefreshBegin() {
				// Refreshes whichever list is shown; either request clears the shared container
				// and reloads page 1.
				if (isInvestment) {
					investmentRequest.refresh();
				}else {
					debtRequest.refresh();
				}
			}
		}, false);
	}

	private void createRequests() {
		// The top button stays hidden until loadMore makes it visible.
		btnTop.setVisibility(View.GONE);
		investmentRequest = new InvestmentRequest(lltInvestContent) {
			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				// The pull-refresh indicator is ended from each request's finish hook, while the
				// view is still bound.
				if (pullRefreshContainer != null) {
					pullRefreshContainer.refreshComplete();
				}
			}
		};

		debtRequest = new DebtRequest(lltInvestContent) {
			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				if (pullRefreshContainer != null) {
					pullRefreshContainer.refreshComplete();
				}
			}
		};
	}

	@OnClick(R.id.ll_tab_default)
	public void tabOne(LinearLayout view) {
		investmentRequest.defaultList();
		frameLayout.setVisibility(View.GONE);
		changeSelectBg(view);
	}

	@OnClick(R.id.ll_tab_amount)
	public void tabTwo(LinearLayout view) {
		// A null tag means this tap sorts ascending, and changeViewStyle then flips the tag, so
		// taps alternate. On the first tap the tag is null, the list sorts ascending and the tag
		// becomes "down". On the second tap the list sorts descending and the tag goes back to
		// null.
		if (view.getTag() == null) {
			investmentRequest.orderByAmountASC();
		} else {
			investmentRequest.orderByAmountDESC();
		}
		frameLayout.setVisibility(View.GONE);
		changeViewStyle(view);
		changeSelectBg(view);
	}

	@OnClick(R.id.ll_tab_per)
	public void tabThree(LinearLayout view) {
		// Uses the same alternating tag scheme as tabTwo, applied to rate ordering.
		if (view.getTag() == null) {
			investmentRequest.orderByrateASC();
		} else {
			investmentRequest.orderByrateDESC();
		}
		frameLayout.setVisibility(View.GONE);
		changeViewStyle(view);
		changeSelectBg(view);
	}

	/**
	 * The three tabs are found through the activity, so they must be in the activity's current
	 * view hierarchy. Each tab's first child is its label TextView.
	 */
	private void changeSelectBg(LinearLayout selectedView) {
		LinearLayout defaultOrder = ButterKnife.findById(
				getActivity(), R.id.ll_tab_default);
		LinearLayout rateOrder = ButterKnife.findById(
				getActivity(), R.id.ll_tab_per);
		LinearLayout amountOrder = ButterKnife.findById(
				getActivity(), R.id.ll_tab_amount);
		LinearLayout[] arr = { defaultOrder, rateOrder, amountOrder };
		for (LinearLayout layout : arr) {
			TextView tabText = (TextView) layout.getChildAt(0);
			if (layout == selectedView) {
				layout.setBackgroundColor(getResources().getColor(R.color.white));
				tabText.setTextColor(getResources().getColor(R.color.orange));
			} else {
				layout.setBackgroundColor(getResources().getColor(R.color.global_light_gray));
				tabText.setTextColor(getResources().getColor(R.color.global_gray));
			}
		}
	}

	@OnClick(R.id.bt_load_more)
	public void loadMore() {
		// Adds the next page of the active list below the rows already shown.
		if (isInvestment) {
			investmentRequest.nextPage();
		}else {
			debtRequest.nextPage();
		}
		btnTop.setVisibility(View.VISIBLE);
	}

	private void changeViewStyle(LinearLayout view) {
		// The second child is the arrow image; the first child is the label that changeSelectBg
		// recolors.
		ImageView arrow = (ImageView) view.getChildAt(1);
		if (view.getTag() == null) {
			view.setTag("down");
			arrow.setBackgroundResource(R.drawable.arrow_down);
		} else {
			view.setTag(null);
			arrow.setBackgroundResource(R.drawable.arrow_up);
		}
	}

	@OnClick(R.id.bt_top)
	public void top() {
		scroParent.smoothScrollTo(0, 0);
	}

	@OnClick(R.id.tv_tab_investment)
	public void clickInvestment() {
		if (!isInvestment) {
			isInvestment = true;
			investmentRequest.refresh();
			changeColor();
		} else {
			// Tapping the investment tab while it is already active toggles frameLayout instead,
			// passing true when frameLayout is currently GONE.
			int visibility = frameLayout.getVisibility();
			ViewUtils.setVisibleOrGone(frameLayout, visibility == View.GONE);
		}
	}

	@OnClick(R.id.tv_tab_debt)
	public void clickDebt() {
		// The debt list is refreshed from page 1 even if it is already shown.
		frameLayout.setVisibility(View.GONE);
		isInvestment = false;
		changeColor();
		debtRequest.refresh();
	}

	/**
	 * Colors follow isInvestment, so the flag must be set before this is called.
	 */
	private void changeColor() {
		TextView debtView = ButterKnife.findById(getActivity(),
				R.id.tv_tab_debt);
		TextView investmentView = ButterKnife.findById(
				getActivity(), R.id.tv_tab_investment);
		if (isInvestment) {
			investmentView.setTextColor(getResources().getColor(R.color.orange));
			debtView.setTextColor(getResources().getColor(
					R.color.borrow_list_text_color));
		} else {
			debtView.setTextColor(getResources().getColor(R.color.orange));
			investmentView.setTextColor(getResources().getColor(
					R.color.borrow_list_text_color));
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound fields, so request callbacks that finish later see a null
		// pullRefreshContainer and skip it.
		ButterKnife.unbind(this);
	}
}
