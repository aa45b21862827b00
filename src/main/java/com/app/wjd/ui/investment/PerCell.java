/*
 * A list cell that inflates the item_borrow layout into itself, binds its child views and fills
 * them from one BorrowResult.Result through bindData. bindData keeps the result because click
 * later reads its id, so bindData must run before any tap. The isNew flag picks between two looks:
 * an upcoming-release look with an orange bordered button showing the release time, or a status
 * look whose badge drawable is found by name from the investment scale. Both the whole cell and
 * the invest button open the same WebActivity page.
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
import com.app.wjd.http.apis.ad.BorrowResult;
import com.app.wjd.ui.web.WebActivity;
import com.squareup.picasso.Picasso;

public class PerCell extends FrameLayout {

    @Bind(R.id.item_title)
    TextView itemTitle;
    @Bind(R.id.item_profit)
    TextView itemProfit;
    @Bind(R.id.iv_aclogo)
    ImageView Logo;
    @Bind(R.id.item_invest_amount)
    TextView itemInvestAmount;
    @Bind(R.id.item_invest_duration)
    TextView itemInvestDuration;
    @Bind(R.id.item_invest_button)
    Button itemInvestButton;
    @Bind(R.id.iv_per)
    ImageView ivPer;


    private BorrowResult.Result result;

    public PerCell(Context context) {
        super(context);
        init(context);
    }

    public PerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with a null root drops the layout root's own size attributes, so the child gets
     * FrameLayout's default params from addView.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.item_borrow, null);
        // Binding with the inflated view as source finds the views inside the child and also wires
        // the invest button to click().
        ButterKnife.bind(this, view);
        this.addView(view);
    }


    public void bindData(BorrowResult.Result result, boolean isNew) {

        this.result = result;
        itemTitle.setText(result.getBorrowName());
        // The rate gets a percent sign appended, so a rate of "8.5" shows as "8.5%".
        itemProfit.setText(result.getBorrowInterestRate() + "%");
        itemInvestAmount.setText(result.getBorrowMoney());
        itemInvestDuration.setText(result.getBorrowDuration());
        String imageUrl = result.getImageUrl();
        // With an empty or null URL no request is made, and Logo keeps whatever it showed before.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getContext()).load(imageUrl).into(Logo);
        }
        // This runs first, so in the isNew branch the orange text and border below replace the
        // white-on-orange colors set here.
        modifyInvestButtonState(result);


        if (isNew) {
            ivPer.setBackgroundResource(R.drawable.per_jjfb);
            itemInvestButton.setText(result.getReleaseTimeByStr());

            itemInvestButton.setTextColor(getResources().getColor(R.color.orange));
            itemInvestButton.setBackgroundResource(R.drawable.orange_border_bg);

            // The cell's own listener works even when the invest button is disabled, so tapping
            // the cell still opens the detail page.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click();
                }
            });

        } else {
            // For a scale of "50" the name is "per_50"; getIdentifier returns 0 when no such
            // drawable exists, and a 0 resource clears the background.
            String fileName = "per_" + result.getFormatInverScale();
            int drawable = getResources().getIdentifier(fileName, "drawable", "com.app.wjd");
            ivPer.setBackgroundResource(drawable);
            itemInvestButton.setText(result.getBorrowStatusName());
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    click();
                }
            });
        }
    }

    /**
     * TextUtils.equals accepts null, so any value other than "1", null included, enables the
     * button; the disabled case leaves the colors unchanged.
     */
    private void modifyInvestButtonState(BorrowResult.Result result) {
        if (TextUtils.equals(result.getIsInvestor(), "1")) {
            itemInvestButton.setEnabled(false);
        } else {
            itemInvestButton.setEnabled(true);
            itemInvestButton.setTextColor(getResources().getColor(R.color.white));
            itemInvestButton.setBackgroundColor(getResources().getColor(R.color.orange));
        }
    }

    /**
     * Called from both the cell and the button listener; result must already have been set by
     * bindData.
     */
    @OnClick(R.id.item_invest_button)
    public void click() {
        Context context = getContext();
        // The item's id is appended as the bid query value.
        Intent intent = WebActivity.create(context, "https://app1.lending.example/borrow/borrowInfo.jhtml?bid=" + result.getId());
        context.startActivity(intent);
    }

}
