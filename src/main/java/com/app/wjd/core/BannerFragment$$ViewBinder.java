/*
 * Butter Knife binder that sets BannerFragment's convenientBanner from the ad_banner view on bind
 * and clears it on unbind.
 */
package com.app.wjd.core;

import android.view.View;

import butterknife.ButterKnife;

import com.app.wjd.R;
import com.bigkoo.convenientbanner.ConvenientBanner;

public class BannerFragment$$ViewBinder<T extends com.app.wjd.core.BannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing ad_banner view makes findRequiredView throw, with the field named in the message.
    view = finder.findRequiredView(source, R.id.ad_banner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.ad_banner, "field 'convenientBanner'");
  }

  @Override
  public void unbind(T target) {
    target.convenientBanner = null;
  }
}
