package com.app.wjd.ui.protocol.impl;

import com.app.wjd.core.user.AccountDataProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class Login$$InjectAdapter extends Binding<Login> implements Provider<Login>, MembersInjector<Login> {
  private Binding<AccountDataProvider> accountDataProvider;

  public Login$$InjectAdapter() {
    super("com.app.wjd.ui.protocol.impl.Login", "members/com.app.wjd.ui.protocol.impl.Login", NOT_SINGLETON, com.app.wjd.ui.protocol.impl.Login.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", com.app.wjd.ui.protocol.impl.Login.class, getClass().getClassLoader());
  }

  /**
   * Used internally to acquire dependencies again during a fresh injector
   * creation phase.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(accountDataProvider);
  }

  /**
   * Returns a fully-injected instance of this binding's type.
   */
  @Override public com.app.wjd.ui.protocol.impl.Login get() {
    com.app.wjd.ui.protocol.impl.Login result = new com.app.wjd.ui.protocol.impl.Login();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the members of {@code object} directly.
   */
  @Override public void injectMembers(com.app.wjd.ui.protocol.impl.Login object) {
    object.accountDataProvider = accountDataProvider.get();
  }

}
