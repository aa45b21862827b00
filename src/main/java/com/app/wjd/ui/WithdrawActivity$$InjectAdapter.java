/*
 * Creates and fills WithdrawActivity objects for Dagger. attach looks up the bindings for the
 * gateway and for BaseActivity's members, getDependencies reports both as members-injection
 * dependencies, and get or injectMembers then use them. attach must run before get or
 * injectMembers, since both binding fields stay null until then.
 */
package com.app.wjd.ui;

import com.app.wjd.BaseActivity;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<WithdrawActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting annotated fields.
 * <li>Injecting the supertypes' annotated fields.
 * <li>Delegating to the supertype's binding for long-tail injections.
 * </ul>
 *
 */
public final class WithdrawActivity$$InjectAdapter extends Binding<WithdrawActivity> implements Provider<WithdrawActivity>, MembersInjector<WithdrawActivity> {
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<BaseActivity> supertype;

  public WithdrawActivity$$InjectAdapter() {
    // Registers under both the provider key and the members key; NOT_SINGLETON means each get call
    // builds a new activity.
    super("com.app.wjd.ui.WithdrawActivity", "members/com.app.wjd.ui.WithdrawActivity", NOT_SINGLETON, com.app.wjd.ui.WithdrawActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked") // Explicit type-parameter bindings.
  public void attach(Linker linker) {
    httpOutboundGateway = (Binding<HttpOutboundGateway>)linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", com.app.wjd.ui.WithdrawActivity.class, getClass().getClassLoader());
    // The supertype's members binding lets BaseActivity's own injected fields be filled by its
    // adapter instead of here.
    supertype = (Binding<BaseActivity>) linker.requestBinding(
        "members/com.app.wjd.BaseActivity", com.app.wjd.ui.WithdrawActivity.class,
        getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public com.app.wjd.ui.WithdrawActivity get() {
    com.app.wjd.ui.WithdrawActivity result = new com.app.wjd.ui.WithdrawActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(com.app.wjd.ui.WithdrawActivity object) {
    object.httpOutboundGateway = httpOutboundGateway.get();
    // The field declared on this subclass is set first, then the supertype fills the fields
    // declared on BaseActivity.
    supertype.injectMembers(object);
  }

}
