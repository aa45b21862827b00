/*
 * Records itself as the static instance in onCreate, starts JPush with debug mode off, hands a new
 * RootModule to Injector and turns off Butter Knife debug output.
 */
package com.app.wjd;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.app.wjd.thirdparty.dagger.Injector;

public class MyApplication extends Application {
	private static MyApplication instance;

	public MyApplication() {
	}

	/**
	 * The Context and Instrumentation constructors only attach a base context and never set
	 * instance; only onCreate does.
	 */
	public MyApplication(Context context) {
		this();
		attachBaseContext(context);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		JPushInterface.init(this);
		JPushInterface.setDebugMode(false);
		Injector.init(getRootModule(), this);
		ButterKnife.setDebug(false);
	}

	private Object getRootModule() {
		return new RootModule();
	}

	public MyApplication(Instrumentation instrumentation) {
		this();
		attachBaseContext(instrumentation.getTargetContext());
	}

	public static MyApplication getInstance() {
		return instance;
	}

}
