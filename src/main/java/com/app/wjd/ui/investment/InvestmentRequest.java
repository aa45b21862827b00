/*
 * Loads pages of investment entries, optionally sorted by amount or by rate, and appends them to
 * the shared container as two-cell rows of PerCell. Each sort method and defaultList clears the
 * container, resets to page 1, sets at most one sort parameter and calls execute. call sends page,
 * amountBy and rateBy to BrrowApi.getOderBy, and onSuccess adds the rows. nextPage and refresh
 * keep the current sort.
 */
package com.app.wjd.ui.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wjd.R;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.ad.BorrowResult;
import com.app.wjd.http.apis.ad.BrrowApi;
import com.app.wjd.ui.AbstractRequest;

import java.util.List;

public class InvestmentRequest extends AbstractRequest<BorrowResult> {

	private final LinearLayout lltInvestContent;
	/**
	 * Page sent with the sort parameters. It starts at 1 and goes back to 1 whenever the sort or
	 * the list is reset.
	 */
	private int page;
	/**
	 * 金额排序参数
	 */
	private String amountBy;
	/**
	 * 利率排序
	 */
	private String rateBy;

	public InvestmentRequest(LinearLayout lltInvestContent) {
		this.lltInvestContent = lltInvestContent;
		this.page = 1;
		this.amountBy = "";
		this.rateBy = "";
	}

	public void orderByAmountASC() {
		this.lltInvestContent.removeAllViews();
		this.page = 1;
		// Amount ordering sends "0" here and "1" in the DESC variant. rateBy is cleared, so only
		// one ordering is sent.
		this.amountBy = "0";
		this.rateBy = "";
		execute();
	}

	public void orderByAmountDESC() {
		this.lltInvestContent.removeAllViews();
		this.page = 1;
		this.amountBy = "1";
		this.rateBy = "";
		execute();
	}

	/**
	 * Mirrors the amount methods: rateBy carries "0" or "1" and amountBy is cleared.
	 */
	public void orderByrateASC() {
		this.lltInvestContent.removeAllViews();
		this.page = 1;
		this.rateBy = "0";
		this.amountBy = "";
		execute();
	}

	public void orderByrateDESC() {
		this.lltInvestContent.removeAllViews();
		this.page = 1;
		this.rateBy = "1";
		this.amountBy = "";
		execute();
	}

	public void defaultList() {
		this.lltInvestContent.removeAllViews();
		this.page = 1;
		this.rateBy = "";
		this.amountBy = "";
		execute();
	}

	/**
	 * Keeps both sort parameters and the existing rows, so the next page is appended in the
	 * current order.
	 */
	public void nextPage() {
		this.page++;
		execute();
	}

	@Override
	protected void onSuccess(BorrowResult borrowResult) throws Exception {
		super.onSuccess(borrowResult);
		bindDataToView(borrowResult.getInfoArr());
	}

	@Override
	public BorrowResult call() throws Exception {
		HttpOutboundGateway instance = HttpOutboundGateway.getInstance();
		BrrowApi borrowApi = instance.delegate(BrrowApi.class);
		return borrowApi.getOderBy(page, amountBy, rateBy);
	}

	private void bindDataToView(List<BorrowResult.Result> infoArr) {
		if (!infoArr.isEmpty()) {
			Context rawContext = lltInvestContent.getContext();
			LayoutInflater mInflater = LayoutInflater.from(rawContext);
			int size = infoArr.size();
			// With 5 items, rows start at 0, 2 and 4. The last row's second cell is hidden.
			for (int next = 0; next < size; next += 2) {// 2个一组布局排列
				LinearLayout linearLayout = (LinearLayout) mInflater
						.inflate(R.layout.item_home_investment, null);
				PerCell firstInvest = (PerCell) linearLayout
						.getChildAt(0);
				PerCell secondInvest = (PerCell) linearLayout
						.getChildAt(1);
				firstInvest.bindData(infoArr.get(next),false);
				if ((next + 1) < size) {
					secondInvest.bindData(infoArr.get(next + 1),false);
				} else {
					// INVISIBLE keeps the space of the empty slot in the row.
					secondInvest.setVisibility(View.INVISIBLE);
				}
				lltInvestContent.addView(linearLayout);
			}
		}
	}

	/**
	 * Unlike defaultList, this keeps amountBy and rateBy, so a refresh reloads page 1 in the
	 * current order.
	 */
	public void refresh() {
		lltInvestContent.removeAllViews();
		page = 1;
		execute();
	}

}
