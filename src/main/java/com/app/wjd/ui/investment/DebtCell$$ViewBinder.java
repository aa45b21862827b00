/*
 * Wires a DebtCell's child views into its fields and sends taps on the invest button to
 * DebtCell.click. bind looks up each required view by id under source, casts it to the field's
 * type and assigns it. The quoted descriptions appear only in the error ButterKnife raises when a
 * view is missing or has the wrong type. unbind nulls the same nine fields that bind filled.
 */
package com.app.wjd.ui.investment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.app.wjd.R;

public class DebtCell$$ViewBinder<T extends DebtCell> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.iv_debt, "field 'ivDebt'");
    target.ivDebt = finder.castView(view, R.id.iv_debt, "field 'ivDebt'");
    view = finder.findRequiredView(source, R.id.tv_buy_number, "field 'tvBuyNumber'");
    target.tvBuyNumber = finder.castView(view, R.id.tv_buy_number, "field 'tvBuyNumber'");
    view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.item_amount, "field 'itemAmount'");
    target.itemAmount = finder.castView(view, R.id.item_amount, "field 'itemAmount'");
    view = finder.findRequiredView(source, R.id.item_invest_duration, "field 'itemInvestDuration'");
    target.itemInvestDuration = finder.castView(view, R.id.item_invest_duration, "field 'itemInvestDuration'");
    view = finder.findRequiredView(source, R.id.item_profit, "field 'itemProfit'");
    target.itemProfit = finder.castView(view, R.id.item_profit, "field 'itemProfit'");
    // The invest button is both a field and a click target, so the looked-up view is used to
    // attach the listener before view is reassigned.
    view = finder.findRequiredView(source, R.id.item_invest_button, "field 'itemInvestButton' and method 'click'");
    target.itemInvestButton = finder.castView(view, R.id.item_invest_button, "field 'itemInvestButton'");
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // calls click() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.click();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_buy_label, "field 'tvBuyLabel'");
    target.tvBuyLabel = finder.castView(view, R.id.tv_buy_label, "field 'tvBuyLabel'");
  }

  /**
   * Only the field references are released here; the invest button keeps its click listener.
   */
  @Override public void unbind(T target) {
    target.itemTitle = null;
    target.ivDebt = null;
    target.tvBuyNumber = null;
    target.tvLabel = null;
    target.itemAmount = null;
    target.itemInvestDuration = null;
    target.itemProfit = null;
    target.itemInvestButton = null;
    target.tvBuyLabel = null;
  }
}
