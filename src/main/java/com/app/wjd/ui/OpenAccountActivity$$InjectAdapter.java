package com.app.wjd.ui;

import com.app.wjd.BaseActivity;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OpenAccountActivity$$InjectAdapter extends Binding<OpenAccountActivity> implements Provider<OpenAccountActivity>, MembersInjector<OpenAccountActivity> {
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<BaseActivity> supertype;

  public OpenAccountActivity$$InjectAdapter() {
    // The provide key is the class name and the members key adds a "members/" prefix;
    // NOT_SINGLETON marks it as not a singleton.
    super("com.app.wjd.ui.OpenAccountActivity", "members/com.app.wjd.ui.OpenAccountActivity", NOT_SINGLETON, com.app.wjd.ui.OpenAccountActivity.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", com.app.wjd.ui.OpenAccountActivity.class, getClass().getClassLoader());
    httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", com.app.wjd.ui.OpenAccountActivity.class, getClass().getClassLoader());
    // The "members/" key asks only for BaseActivity's injectable fields, not for a constructed
    // instance.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.app.wjd.BaseActivity", com.app.wjd.ui.OpenAccountActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds the dependencies of this binding to {@code injectMembersBindings}.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything here is field injection, so getBindings stays empty and all three go to
    // injectMembersBindings.
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this class. The members injections
   * are executed after this constructor.
   */
  @Override
  public com.app.wjd.ui.OpenAccountActivity get() {
    com.app.wjd.ui.OpenAccountActivity result = new com.app.wjd.ui.OpenAccountActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object}.
   */
  @Override
  public void injectMembers(com.app.wjd.ui.OpenAccountActivity object) {
    object.accountDataProvider = accountDataProvider.get();
    object.httpOutboundGateway = httpOutboundGateway.get();
    // This class's own fields are set before the superclass members are injected.
    supertype.injectMembers(object);
  }

}
