/*
 * A card view that shows one debt transfer entry. It inflates its own layout, lets ButterKnife
 * fill the view fields, and bindData copies a DebtResult.Result into the text and image views.
 * Styling depends on getIsInvestor: when it equals "1", the card shows a full image and an
 * orange-bordered button. Otherwise it shows a progress image chosen by buy scale and a filled
 * orange button. Tapping either the whole card or the invest button calls click, which opens a
 * WebActivity for the stored entry's id, so bindData must run before any tap.
 */
package com.app.wjd.ui.investment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.wjd.R;
import com.app.wjd.http.apis.DebtResult;
import com.app.wjd.ui.web.WebActivity;

@SuppressWarnings("ConstantConditions")
public class DebtCell extends FrameLayout {

    public DebtCell(Context context) {
        super(context);
        init(context);
    }

    public DebtCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DebtCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated without a parent and bound before addView, so the fields are set even
     * if the card is never attached. The inflated root becomes the FrameLayout's only child.
     */
    private void init(Context context) {
    	View content = inflate(context, R.layout.item_debt, null);
    	ButterKnife.bind(this, content);
    	addView(content);
    }
    
    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.iv_debt)
    ImageView ivDebt;
    @Bind(R.id.tv_buy_number)
    TextView tvBuyNumber;
    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.item_amount)
    TextView itemAmount;
    @Bind(R.id.item_invest_duration)
    TextView itemInvestDuration;
    @Bind(R.id.item_profit)
    TextView itemProfit;
    @Bind(R.id.item_invest_button)
    Button itemInvestButton;
    @Bind(R.id.tv_buy_label)
    TextView tvBuyLabel;
    /**
     * Holds the entry last passed to bindData. click reads it to build the target page, so it is
     * null until the first bind.
     */
    private DebtResult.Result result;

    public void bindData(DebtResult.Result cardData) {
    	this.result=cardData;
        itemTitle.setText(cardData.getName());
        tvLabel.setText(cardData.getDiscountName());
    	// Shows remaining shares over total shares; for example, a surplus of 3 and a share of 10
    	// give "3/10".
    	tvBuyNumber.setText(cardData.getSurplusShare()+"/"+cardData.getShare());
    	itemProfit.setText(cardData.getBorrowInterestRate());
    	itemAmount.setText(cardData.getEachPrice());
    	itemInvestDuration.setText(cardData.getSurplusTime());
    	
    	// This runs before the branch below. In the else branch, the filled orange button style
    	// set here is kept and only the text is replaced.
    	modifyInvestButtonState(cardData);
        if (isNotInvestment(cardData)) {
            ivDebt.setBackgroundResource(R.drawable.debt_100_full);
            itemInvestButton.setText(cardData.getStatusName());
            tvBuyNumber.setTextColor(getResources().getColor(R.color.white));
            tvBuyLabel.setTextColor(getResources().getColor(R.color.white));
            itemInvestButton.setTextColor(getResources().getColor(R.color.orange));
            itemInvestButton.setBackgroundResource(R.drawable.orange_border_bg);
		}else {
			tvBuyNumber.setTextColor(getResources().getColor(R.color.orange));
            tvBuyLabel.setTextColor(getResources().getColor(R.color.orange));
			// A buy scale of 40 yields the name "debt_40", which is looked up by name in the app
			// package. If no drawable has that name, getIdentifier returns 0 and the background is
			// cleared.
			String imageName = "debt_" + cardData.getBuyScale();
            int drawId = getResources().getIdentifier(imageName, "drawable","com.app.wjd");
            ivDebt.setBackgroundResource(drawId);
            itemInvestButton.setText(cardData.getStatusName());
		}

        // setOnClickListener replaces any listener from an earlier bind, so a reused card opens
        // the entry it shows now.
        this.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                click();
            }
        });
    }
    
    /**
     * 修复投资按钮(没投资的点击按钮与去外部点击状态一致(可点))
     */
    private void modifyInvestButtonState(DebtResult.Result cardData) {
    	// Only entries whose investor flag is not "1" get the enabled white-on-orange button. For
    	// flag "1", bindData applies its own colors and background.
    	if(!isNotInvestment(cardData)){
            itemInvestButton.setEnabled(true);
            itemInvestButton.setTextColor(getResources().getColor(R.color.white));
            itemInvestButton.setBackgroundColor(getResources().getColor(R.color.orange));
    	}
    }
    
    /**
     * 是否没有被投资
     */
    private boolean isNotInvestment(DebtResult.Result cardData) {
    	// TextUtils.equals returns false for a null flag here, so such a card takes the
    	// progress-image branch.
    	return TextUtils.equals(cardData.getIsInvestor(), "1");
    }
    
    @OnClick(R.id.item_invest_button)
    public void click() {
    	Context context = getContext();
    	// result comes from bindData; before the first bind it is null and getId() throws a
    	// NullPointerException.
    	Intent intent = WebActivity.create(context, "https://app1.lender.example/borrow/attornRecordInfo.jhtml?attornId="+result.getId());
		context.startActivity(intent);
    }

}
