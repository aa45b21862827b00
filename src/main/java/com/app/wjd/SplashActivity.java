/*
 * Shows a splash image, then after two seconds either shows the first-run introduction pager or
 * starts the update check. A daemon Timer ticks on its own thread and posts to a Handler built on
 * the main thread, which reads first_load and cancels the timer. The update check either shows an
 * upgrade dialog or calls goMain. goMain starts MainActivity, may start UnLockActivity on top, and
 * finishes the splash. A click on the last introduction page clears the first-run flag and takes
 * the same update path.
 */
package com.app.wjd;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.wjd.core.MyAsyncTask;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.core.user.LoginSession;
import com.app.wjd.core.user.UserToken;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.HttpSpGateway;
import com.app.wjd.http.apis.CheckUpdateAPi;
import com.app.wjd.http.apis.CheckUpdateResult;
import com.app.wjd.thirdparty.dagger.Injector;
import com.app.wjd.ui.lock.UnLockActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SplashActivity extends Activity {
	@Inject
	AccountDataProvider accountDataProvider;
	/**
	 * Created in onCreate and cancelled both by the first handled tick and in onDestroy.
	 */
	Timer mTimer;
	private ImageView mSplashView;
	private ViewPager mViewPager;
	private Handler mHandler;
	/**
	 * Preference key read as true when it is absent, so a fresh install sees the introduction.
	 */
	public static final String FIRST_LOAD = "first_load";
	@Inject
	SharedPreferences sharedPreferences;
	@Inject
	HttpSpGateway httpSpGateway;
	@Inject
	HttpOutboundGateway httpOutboundGateway;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_splash);
		Injector.inject(this);
		mSplashView = (ImageView) findViewById(R.id.splash_image);
		mViewPager = (ViewPager) findViewById(R.id.splash_viewpager);

		// 初始化引导图片列表
		mViewPager.setAdapter(new ViewPagerAdapter(this));

		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Example: on a fresh install the key is missing and defaults to true, so the
				// pager replaces the splash image; once the last intro page has been tapped it is
				// false and toMain runs.
				boolean first_load = sharedPreferences.getBoolean(FIRST_LOAD, true);
				if (first_load) {
					mSplashView.setVisibility(View.GONE);
					mViewPager.setVisibility(View.VISIBLE);
				} else {
					toMain();
				}
				// Only one message is wanted, so the repeating timer stops once the first one has
				// been handled.
				mTimer.cancel();
			}
		};
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				mHandler.sendEmptyMessage(0);
			}
		};
		// Daemon timer with its first tick at 2000 ms, then one every 2000 ms until cancelled.
		mTimer = new Timer(true);
		mTimer.schedule(task, 2000, 2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash before the first tick stops the timer and drops a tick already posted.
		mTimer.cancel();
		mHandler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
			finish();
		}
	}

	private void toMain() {
		checkUpdate();
	}

	private void checkUpdate() {
		new MyAsyncTask<CheckUpdateResult>() {
			@Override
			public CheckUpdateResult call() throws Exception {
				// The version string is sent as given, and the fetched result reaches onSuccess.
				return httpSpGateway.delegate(CheckUpdateAPi.class).get("2.0.0");
			}

			@Override
			protected void onSuccess(final CheckUpdateResult checkUpdateResult) throws Exception {
				super.onSuccess(checkUpdateResult);
				final CheckUpdateResult.Result infobj = checkUpdateResult.getInfobj();

				// An isUpgrade of "0" shows the dialog, and an upgradeType of "0" makes it forced.
				// For example, isUpgrade "0" with upgradeType "1" gives an optional dialog, while
				// any other isUpgrade goes straight to main.
				if (TextUtils.equals(infobj.getIsUpgrade(), "0")) {
					final boolean forceUpgrade = TextUtils.equals(infobj.getUpgradeType(), "0");
					showDialog(infobj, forceUpgrade);
				} else {
					goMain();
				}
			}

			private void showDialog(final CheckUpdateResult.Result infobj, final boolean forceUpgrade) {
				View inflate = getLayoutInflater().inflate(R.layout.item_spinner_text, null);
				TextView tv = ButterKnife.findById(inflate, R.id.tv_content);
				tv.setText(infobj.getRemarks());
				new AlertDialog.Builder(SplashActivity.this).setTitle("提示").setView(inflate).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An optional update also opens main, first, so the download page shows on top of it.
						if (!forceUpgrade) {
							goMain();
						}
						downloadApp(infobj.getUrl());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancelling a forced upgrade closes the splash without opening main,
						// while an optional one continues to main.
						if (forceUpgrade) {
							finish();
						} else {
							goMain();
						}
					}
				}).show();
			}
		}.execute();
	}

	private void goMain() {
		// MainActivity is started before UnLockActivity so the lock screen lands above it, and
		// then the splash finishes.
		startActivity(new Intent(this, MainActivity.class));
		startPatterPassword();
		finish();
	}

	private void startPatterPassword() {
		AccountDataProvider instance = AccountDataProvider.instance();
		UserToken userToken = instance.getPatterToken();
		// The login session is cleared whether or not a pattern is set.
		LoginSession.clear();
		// UnLockActivity starts only when a pattern token exists and reports a pattern as set.
		if (userToken != null && !userToken.isNotSetPatterPassword()) {
			startActivity(new Intent(this, UnLockActivity.class));
		}
	}

	class ViewPagerAdapter extends PagerAdapter {
		/**
		 * Holds one image, and the constructor reads the last entry, so this array must not be
		 * empty.
		 */
		private final int[] introductionImages = {
				R.drawable.introduction4
		};
		private List<ImageView> mImageViewList = new ArrayList<>();

		public ViewPagerAdapter(Context context) {
			for (int i = 0; i < introductionImages.length; i++) {
				ImageView view = new ImageView(context);
				view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
				view.setScaleType(ImageView.ScaleType.FIT_XY);// 设置显示格式
				view.setImageResource(introductionImages[i]); //为Imageview添加图片资源
				mImageViewList.add(view);
			}
			// 为最后一个图片添加点击事件
			ImageView imageView = mImageViewList.get(mImageViewList.size() - 1);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// apply updates the in-memory value at once, so a later read of first_load
					// returns false even before the write reaches disk.
					sharedPreferences.edit().putBoolean(FIRST_LOAD, false).apply();
					toMain();
				}
			});
		}

		@Override
		public int getCount() {
			return introductionImages.length;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// getCount matches the list size, so position is always below it and the modulo leaves
			// it unchanged.
			container.removeView(mImageViewList.get(position % mImageViewList.size()));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mImageViewList.get(position % mImageViewList.size()));
			return mImageViewList.get(position % mImageViewList.size());
		}
	}

	private void downloadApp(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// Retries with an explicit stock browser component; a second ActivityNotFoundException
			// is not caught here and propagates out of downloadApp.
			intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
			startActivity(intent);
		}
	}
}
