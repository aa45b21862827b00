/*
 * Dagger binding that builds ChargeActivity instances and injects their members. attach resolves
 * one binding for HttpOutboundGateway and one for BaseActivity's members, and getDependencies
 * reports both as member-injection dependencies. injectMembers sets httpOutboundGateway and then
 * delegates to the supertype binding. attach has to run before get or injectMembers, because both
 * binding fields stay null until then.
 */
package com.app.wjd.ui;

import com.app.wjd.BaseActivity;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChargeActivity$$InjectAdapter extends Binding<ChargeActivity> implements Provider<ChargeActivity>, MembersInjector<ChargeActivity> {
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<BaseActivity> supertype;

  public ChargeActivity$$InjectAdapter() {
    // NOT_SINGLETON makes this binding non-singleton, so each get() builds a new
    // ChargeActivity.
    super("com.app.wjd.ui.ChargeActivity", "members/com.app.wjd.ui.ChargeActivity", NOT_SINGLETON, ChargeActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", ChargeActivity.class, getClass().getClassLoader());
    // The supertype binding injects the fields declared on BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.app.wjd.BaseActivity", ChargeActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into injectMembersBindings rather than getBindings, because get builds the
    // activity with a no-argument constructor.
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ChargeActivity get() {
    ChargeActivity result = new ChargeActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChargeActivity object) {
    object.httpOutboundGateway = httpOutboundGateway.get();
    supertype.injectMembers(object);
  }

}
