/*
 * Loads pages of debt transfer entries and appends them to a shared LinearLayout as two-cell rows.
 * call fetches the current page through DebtApi, and onSuccess hands the list to
 * bindDebtDataToView. nextPage keeps the existing rows and adds the next page, while refresh
 * clears the container and starts again from page 1.
 */
package com.app.wjd.ui.investment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.app.wjd.R;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.apis.DebtApi;
import com.app.wjd.http.apis.DebtResult;
import com.app.wjd.ui.AbstractRequest;

import java.util.List;

public class DebtRequest extends AbstractRequest<DebtResult> {

	private final LinearLayout contentView;
	/**
	 * Page number sent to DebtApi.list. It starts at 1 and is reset to 1 only by refresh.
	 */
	private int page=1;

	public DebtRequest(LinearLayout lltInvestContent) {
		this.contentView = lltInvestContent;
	}


	@Override
	protected void onSuccess(DebtResult result) throws Exception {
		super.onSuccess(result);
		bindDebtDataToView(result.getInfoArr());
	}

	@Override
	public DebtResult call() throws Exception {
		HttpOutboundGateway instance = HttpOutboundGateway.getInstance();
		DebtApi debtApi = instance.delegate(DebtApi.class);
		return debtApi.list(page);
	}

	private void bindDebtDataToView(List<DebtResult.Result> infoArr) {
		// An empty page adds no rows, so the rows already shown stay unchanged.
		if (!infoArr.isEmpty()) {
			Context rawContext = contentView.getContext();
			LayoutInflater mInflater = LayoutInflater.from(rawContext);
			int size = infoArr.size();
			// Each row holds two cells. With 5 items, rows start at 0, 2 and 4, and the last row's
			// second cell is hidden.
			for (int next = 0; next < size; next += 2) {// 2个一组布局排列
				LinearLayout linearLayout = (LinearLayout) mInflater
						.inflate(R.layout.item_home_debt, null);
				DebtCell firstDebt = (DebtCell) linearLayout
						.getChildAt(0);
				DebtCell secondDebt = (DebtCell) linearLayout
						.getChildAt(1);
				firstDebt.bindData(infoArr.get(next));
				if ((next + 1) < size) {
					secondDebt.bindData(infoArr.get(next + 1));
				} else {
					// INVISIBLE keeps the space of the hidden cell in the row instead of removing
					// it from layout.
					secondDebt.setVisibility(View.INVISIBLE);
				}
				contentView.addView(linearLayout);
			}
		}
	}

	/**
	 * contentView is not cleared here, so the new page's rows follow the ones already shown.
	 */
	public void nextPage() {
		page++;
		execute();
	}


	public void refresh() {
		contentView.removeAllViews();
		page = 1;
		execute();
	}

}
