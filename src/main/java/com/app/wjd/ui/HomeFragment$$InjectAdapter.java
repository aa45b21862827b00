package com.app.wjd.ui;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Binding that creates {@code HomeFragment} instances and injects their {@code @Inject} fields.
 */
public final class HomeFragment$$InjectAdapter extends Binding<HomeFragment>
        implements Provider<HomeFragment>, MembersInjector<HomeFragment> {
  /**
   * These are set in attach, and injectMembers reads them, so attach must run before any
   * injection.
   */
  private Binding<HttpOutboundGateway> httpOutboundGateway;
  private Binding<AccountDataProvider> accountDataProvider;

  /**
   * Creates a non-singleton binding for {@code HomeFragment}.
   */
  public HomeFragment$$InjectAdapter() {
    // NOT_SINGLETON means every get() builds a new HomeFragment.
    super("com.app.wjd.ui.HomeFragment", "members/com.app.wjd.ui.HomeFragment", NOT_SINGLETON, HomeFragment.class);
  }

  /**
   * Requests the bindings for the injected fields.
   *
   * @param linker used to look up the field bindings
   */
  @Override public void attach(Linker linker) {
    httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding("com.app.wjd.http.HttpOutboundGateway", HomeFragment.class, getClass().getClassLoader());
    accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", HomeFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the same dependencies as {@link #attach(Linker)}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The fields are listed only as member-injection dependencies. The no-arg constructor needs
    // nothing, so getBindings stays empty.
    injectMembersBindings.add(httpOutboundGateway);
    injectMembersBindings.add(accountDataProvider);
  }

  /**
   * Returns a fully injected instance of {@code HomeFragment}
   *
   * @return instance
   */
  @Override public HomeFragment get() {
    HomeFragment result = new HomeFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@code members} dependencies.
   *
   * @param object instance to injectMembers
   */
  @Override public void injectMembers(HomeFragment object) {
    // The fields are package-private and assigned directly, so this class must stay in
    // com.app.wjd.ui.
    object.httpOutboundGateway = httpOutboundGateway.get();
    object.accountDataProvider = accountDataProvider.get();
  }

}
