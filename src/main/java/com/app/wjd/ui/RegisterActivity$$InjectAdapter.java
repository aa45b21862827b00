/*
 * Dagger binding that creates and fills a RegisterActivity. attach looks up bindings for the HTTP
 * gateway, the account provider and the BaseActivity members. injectMembers copies the first two
 * into the activity's fields and then hands the object to the superclass binding. get builds a new
 * instance and injects it. attach must run before get or injectMembers, because the three binding
 * fields stay null until then.
 */
package com.app.wjd.ui;

import com.app.wjd.BaseActivity;
import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterActivity$$InjectAdapter extends Binding<RegisterActivity> implements Provider<RegisterActivity>, MembersInjector<RegisterActivity> {
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;
  private Binding<BaseActivity> supertype;

  public RegisterActivity$$InjectAdapter() {
    super("com.app.wjd.ui.RegisterActivity", "members/com.app.wjd.ui.RegisterActivity", NOT_SINGLETON, RegisterActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", RegisterActivity.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", RegisterActivity.class, getClass().getClassLoader());
    // This is a members-only key for the superclass. The two extra flags let BaseActivity be
    // requested this way even if it has no injectable fields of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.app.wjd.BaseActivity", RegisterActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three bindings go into injectMembersBindings and none into getBindings. The activity is
    // built with its no-argument constructor, so only its fields depend on these bindings.
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RegisterActivity get() {
    RegisterActivity result = new RegisterActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RegisterActivity object) {
    object.httpOutboundGateway = httpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
    // The superclass members are filled after this class's own two fields.
    supertype.injectMembers(object);
  }

}
