/*
 * Fills the accountDataProvider field of a MyWebView for Dagger. attach looks up the provider
 * binding through the linker, getDependencies reports it as a members-injection dependency, and
 * injectMembers copies its current value into the view. attach has to run before injectMembers, or
 * the binding field is still null.
 */
package com.app.wjd.ui.web;

import com.app.wjd.core.user.AccountDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the @Inject fields of MyWebView.
 */
public final class MyWebView$$InjectAdapter extends Binding<MyWebView> implements MembersInjector<MyWebView> {
  /**
   * Set by attach and read on each injectMembers call.
   */
  private Binding<AccountDataProvider> accountDataProvider;

  public MyWebView$$InjectAdapter() {
    super(null, "members/com.app.wjd.ui.web.MyWebView", NOT_SINGLETON, MyWebView.class);
  }

  @Override 
  public void attach(Linker linker) {
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", MyWebView.class, getClass().getClassLoader());
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountDataProvider);
  }

  @Override 
  public void injectMembers(MyWebView object) {
    object.accountDataProvider = accountDataProvider.get();
  }

}
