/*
 * Looks up each of PerCell's views by id inside the given source and stores it in the matching
 * field, then on unbind sets every one of those fields back to null. The invest button is the one
 * view that also gets a click listener, which calls the target's click().
 */
package com.app.wjd.ui.investment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class PerCell$$ViewBinder<T extends PerCell> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // Each lookup is of a required view, so a missing id fails the bind; the quoted description
      // is used only to name the field in that failure.
      view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
      target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
      view = finder.findRequiredView(source, R.id.item_profit, "field 'itemProfit'");
      target.itemProfit = finder.castView(view, R.id.item_profit, "field 'itemProfit'");
      view = finder.findRequiredView(source, R.id.iv_aclogo, "field 'Logo'");
      target.Logo = finder.castView(view, R.id.iv_aclogo, "field 'Logo'");
      view = finder.findRequiredView(source, R.id.item_invest_amount, "field 'itemInvestAmount'");
      target.itemInvestAmount = finder.castView(view, R.id.item_invest_amount, "field 'itemInvestAmount'");
      view = finder.findRequiredView(source, R.id.item_invest_duration, "field 'itemInvestDuration'");
      target.itemInvestDuration = finder.castView(view, R.id.item_invest_duration, "field 'itemInvestDuration'");
      // The button view is looked up once and serves both the field assignment and the listener
      // below.
      view = finder.findRequiredView(source, R.id.item_invest_button, "field 'itemInvestButton' and method 'click'");
      target.itemInvestButton = finder.castView(view, R.id.item_invest_button, "field 'itemInvestButton'");
      // The debouncing listener drops repeat taps that arrive before the main thread runs again,
      // so a quick double tap starts only one detail page.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click();
        }
      });
      view = finder.findRequiredView(source, R.id.iv_per, "field 'ivPer'");
      target.ivPer = finder.castView(view, R.id.iv_per, "field 'ivPer'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays attached to the button
     * view.
     */
    @Override public void unbind(T target) {
      target.itemTitle = null;
      target.itemProfit = null;
      target.Logo = null;
      target.itemInvestAmount = null;
      target.itemInvestDuration = null;
      target.itemInvestButton = null;
      target.ivPer = null;
    }
}
