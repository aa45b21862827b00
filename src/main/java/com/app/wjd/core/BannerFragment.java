/*
 * Fragment that shows a rotating ad banner. Its views are bound in onCreateView and unbound in
 * onDestroyView, so bindDataToView only works between the two. bindDataToView copies the given
 * results into its own list and hands them to the banner. The banner's holders load each image
 * with Picasso and open its link in WebActivity when tapped.
 */
package com.app.wjd.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.wjd.R;
import com.app.wjd.http.apis.ad.BannerResult;
import com.app.wjd.ui.web.WebActivity;
import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BannerFragment extends Fragment {

	@Bind(R.id.ad_banner)
	ConvenientBanner<BannerResult> convenientBanner;
	/**
	 * Owned copy of the last non-empty list passed to bindDataToView.
	 */
	private List<BannerResult> bannerResults = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_banner, null);
		ButterKnife.bind(this, inflate);
		return inflate;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	public void bindDataToView(List<BannerResult> bannerResults) {
		// An empty list is ignored, so the previous banners keep showing.
		if (!bannerResults.isEmpty()) {
			this.bannerResults.clear();
			this.bannerResults.addAll(bannerResults);
			setBanner(this.bannerResults);
		}
	}

	private void setBanner(List<BannerResult> bannerResults) {
		// Auto-turning every 5000 ms and the page indicator apply only with two or more banners,
		// so a single banner stays still.
		if (bannerResults.size() > 1) {
			convenientBanner.startTurning(5000);
		}
		convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
			@Override
			public LocalImageHolderView createHolder() {
				return new LocalImageHolderView();
			}
		}, bannerResults);
		if (bannerResults.size() > 1) {
			convenientBanner.setPageIndicator(new int[]{ R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused });
			convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
			convenientBanner.startTurning(5000);
		}
	}

	public class LocalImageHolderView implements CBPageAdapter.Holder<BannerResult> {
		private ImageView imageView;

		@Override
		public View createView(Context context) {
			// Built once per holder; UpdateUI then fills the kept imageView for each position.
			View parentView = LayoutInflater.from(context).inflate(R.layout.item_fragment_banner, null);
			imageView = ButterKnife.findById(parentView, R.id.iv_banner);
			return parentView;
		}

		@Override
		public void UpdateUI(final Context context, int position, final BannerResult banner) {
			// An empty image source skips both loading the image and setting the click listener.
			if (!TextUtils.isEmpty(banner.getImageSrc())) {
				Picasso.with(context).load(banner.getImageSrc()).into(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!TextUtils.isEmpty(banner.getOpenUrl())) {
							Intent webIntent = WebActivity.create(context, banner.getOpenUrl());
							// A tap with an empty openUrl does nothing; otherwise the page opens
							// with showBar set to true, through the enclosing fragment's
							// startActivity.
							webIntent.putExtra("showBar", true);
							startActivity(webIntent);
						}
					}
				});
			}
		}
	}
}
