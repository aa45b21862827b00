/*
 * Dagger 1 binding that fills SplashActivity's four injected fields. attach must run first: it
 * asks the Linker for one binding per field, keyed by the type's fully qualified name.
 * getDependencies then reports them all as members-injection dependencies, and injectMembers
 * copies each binding's current value into the activity. get builds a fresh activity with the
 * no-argument constructor and injects it, so each call yields a new instance.
 */
package com.app.wjd;

import android.content.SharedPreferences;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.HttpSpGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding to inject the members of a {@link SplashActivity}, and its superclasses.
 */
public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> implements Provider<SplashActivity>, MembersInjector<SplashActivity> {
  /**
   * These four stay null until attach runs, so calling injectMembers or get before attach fails on
   * them.
   */
  private Binding<SharedPreferences> sharedPreferences;
  private Binding<HttpSpGateway> httpSpGateway;
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;

  /**
   * Keys are the class name and its members key. NOT_SINGLETON means the binding is not a singleton.
   */
  public SplashActivity$$InjectAdapter() {
    super("com.app.wjd.SplashActivity", "members/com.app.wjd.SplashActivity", NOT_SINGLETON, SplashActivity.class);
  }

  @Override public void attach(Linker linker) {
    // Each key string must equal the field type's fully qualified name, or the Linker cannot match
    // it to a provided binding.
    sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", SplashActivity.class, getClass().getClassLoader());
    httpSpGateway = (Binding<HttpSpGateway>) linker.requestBinding("com.app.wjd.http.HttpSpGateway", SplashActivity.class, getClass().getClassLoader());
    httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", SplashActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", SplashActivity.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four go into the members set and none into getBindings, since the activity's constructor
    // takes no arguments.
    injectMembersBindings.add(sharedPreferences);
    injectMembersBindings.add(httpSpGateway);
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
  }

  @Override public SplashActivity get() {
    SplashActivity result = new SplashActivity();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(SplashActivity object) {
    // Direct assignment works because the fields are package-private and this adapter shares
    // SplashActivity's package.
    object.sharedPreferences = sharedPreferences.get();
    object.httpSpGateway = httpSpGateway.get();
    object.httpOutboundGateway = httpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
  }
}
