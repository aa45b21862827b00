/*
 * Registers ten keyed bindings with a Dagger 1 object graph, each backed by a nested
 * ProvidesBinding that calls one @Provides method on a shared LegionModule instance. The graph
 * first calls getBindings to collect them. It then calls attach on each binding so it can look up
 * the bindings for its parameter keys through the Linker, and only after that calls get, which
 * reads each dependency's value and passes it to the module method. Keys are plain strings, so a
 * dependency resolves only when the string it requests equals a key registered here or elsewhere
 * in the graph. Data flows from the Bus into the error handler, from SharedPreferences through
 * account data into the interceptor, and from Context into the client; those four feed each
 * RestAdapter, and each adapter plus a Context feeds its gateway.
 */
package com.app.wjd;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wjd.core.user.AccountDataProvider;
import com.app.wjd.http.HttpOutboundGateway;
import com.app.wjd.http.HttpSpGateway;
import com.app.wjd.http.RestAdapterRequestInterceptor;
import com.app.wjd.http.RestErrorHandler;
import com.app.wjd.http.UserAgentProvider;
import com.google.gson.Gson;
import com.squareup.otto.Bus;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * A manifest of {@code @Provides} methods for {@link LegionModule}.
 */
public final class LegionModule$$ModuleAdapter extends ModuleAdapter<LegionModule> {
  private static final String[] INJECTS = { "members/com.app.wjd.MyApplication", "members/com.app.wjd.MainActivity", "members/com.app.wjd.SplashActivity", "members/com.app.wjd.ui.HomeFragment", "members/com.app.wjd.ui.web.MyWebView", "members/com.app.wjd.ui.web.WebActivity", "members/com.app.wjd.ui.web.WebFragment", "members/com.app.wjd.ui.investment.InvestmentFragment", "members/com.app.wjd.ui.mine.MineFragment", "members/com.app.wjd.ui.RegisterActivity", "members/com.app.wjd.ui.BorrowNewActivity", "members/com.app.wjd.ui.protocol.impl.Login", "members/com.app.wjd.ui.ChargeActivity", "members/com.app.wjd.ui.WithdrawActivity", "members/com.app.wjd.ui.OpenAccountActivity", "members/com.app.wjd.ui.OpenAccountActivity", "members/com.app.wjd.ui.bindcard.BindCardActivity", "members/com.app.wjd.ui.bindcard.BindCardActivity" };
  /**
   * Both arrays are empty: no class gets static field injection and this module pulls in no other
   * module.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LegionModule$$ModuleAdapter() {
    // The booleans are, in order, overrides=false, complete=false and library=true, matching the
    // @Module annotation. complete=false lets the bindings below request Context,
    // SharedPreferences and UserAgentProvider, none of which is registered here.
    super(LegionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public LegionModule newModule() {
    // Gives the graph a LegionModule built with its no-argument constructor when the graph has to
    // create the module itself; all ten bindings then share that one instance.
    return new LegionModule();
  }

  @Override
  public void getBindings(BindingsGroup map, LegionModule module) {
    // Each key string must match, character for character, the key a dependent binding requests in
    // its attach; for example, the string registered for the sp adapter is the same one the
    // HttpSpGateway binding asks for.
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideOttoBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.core.user.AccountDataProvider", new ProvideAccountDataProviderProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.gson.Gson", new ProvideGsonProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.http.RestErrorHandler", new ProvideRestErrorHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.http.RestAdapterRequestInterceptor", new ProvideRestAdapterRequestInterceptorProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.client.Client", new ProvideOkClientProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit.RestAdapter", new ProvideLegionServerRestAdapterProvidesAdapter(module));
    // The qualifier prefix keeps this RestAdapter apart from the unqualified one above, so both
    // can live in one graph.
    map.contributeProvidesBinding("@javax.inject.Named(value=sp)/retrofit.RestAdapter", new ProvideSpServerProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.http.HttpOutboundGateway", new ProvideHttpOutboundGatewayProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.http.HttpSpGateway", new ProvideHttpSpGatewayProvidesAdapter(module));
  }

  /**
   * A {@code Binding<HttpSpGateway>} used to inject the
   * {@link LegionModule#provideHttpSpGateway} {@code @Provides} method.
   */
  public static final class ProvideHttpSpGatewayProvidesAdapter extends ProvidesBinding<HttpSpGateway> implements Provider<HttpSpGateway> {
    /**
     * The shared module whose provideHttpSpGateway does the construction; the two Binding fields
     * stay null until attach fills them, so get must not run before attach.
     */
    private final LegionModule module;
    private Binding<RestAdapter> restAdapter;
    private Binding<Context> context;

    public ProvideHttpSpGatewayProvidesAdapter(LegionModule module) {
      // IS_SINGLETON marks the binding as singleton, matching @Singleton on provideHttpSpGateway.
      // Only the Bus and HttpOutboundGateway bindings also pass IS_SINGLETON. The others pass
      // NOT_SINGLETON, so every get() runs their provider method again.
      super("com.app.wjd.http.HttpSpGateway", IS_SINGLETON, "com.app.wjd.LegionModule", "provideHttpSpGateway");
      this.module = module;
      // Library bindings are excused from the graph's check that every provided binding is used by
      // some injection point.
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // Asks for the sp-qualified adapter, so this gateway talks to the endpoint without the /app
      // suffix; the Linker may return a binding that it only links later.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("@javax.inject.Named(value=sp)/retrofit.RestAdapter", LegionModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the values read in get are reported; injectMembersBindings stays untouched because
      // nothing here has its fields injected.
      getBindings.add(restAdapter);
      getBindings.add(context);
    }

    @Override 
    public HttpSpGateway get() {
      // Dependencies are read in the method's parameter order. Because the sp adapter binding is
      // not a singleton, this builds a brand-new RestAdapter, but the singleton flag means it
      // happens only on the first request for the gateway.
      return module.provideHttpSpGateway(restAdapter.get(), context.get());
    }
  }

  /**
   * A {@code Binding<HttpOutboundGateway>} used to inject the
   * {@link LegionModule#provideHttpOutboundGateway} {@code @Provides} method.
   */
  public static final class ProvideHttpOutboundGatewayProvidesAdapter extends ProvidesBinding<HttpOutboundGateway> implements Provider<HttpOutboundGateway> {
    private final LegionModule module;
    private Binding<RestAdapter> restAdapter;
    private Binding<Context> context;

    public ProvideHttpOutboundGatewayProvidesAdapter(LegionModule module) {
      // A singleton like the sp gateway, so the unqualified RestAdapter it receives is built once
      // per graph for this gateway.
      super("com.app.wjd.http.HttpOutboundGateway", IS_SINGLETON, "com.app.wjd.LegionModule", "provideHttpOutboundGateway");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // The unqualified key resolves to provideLegionServerRestAdapter, whose endpoint ends in
      // /app.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", LegionModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
      getBindings.add(context);
    }

    @Override 
    public HttpOutboundGateway get() {
      // Same flow as the sp gateway: a fresh adapter and the Context are fetched and passed on,
      // once per graph because of the singleton flag.
      return module.provideHttpOutboundGateway(restAdapter.get(), context.get());
    }
  }

  /**
   * A {@code Binding<RestAdapter>} used to inject the
   * {@link LegionModule#provideSpServer} {@code @Provides} method.
   */
  public static final class ProvideSpServerProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final LegionModule module;
    private Binding<RestErrorHandler> restErrorHandler;
    private Binding<RestAdapterRequestInterceptor> restRequestInterceptor;
    private Binding<Gson> gson;
    private Binding<Client> client;

    public ProvideSpServerProvidesAdapter(LegionModule module) {
      // Not a singleton: every get builds a new adapter, along with a new error handler,
      // interceptor, Gson and client taken from their non-singleton bindings.
      super("@javax.inject.Named(value=sp)/retrofit.RestAdapter", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideSpServer");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // Four dependencies, requested in the same order in which get passes them to
      // provideSpServer; the same four keys also feed the unqualified adapter.
      restErrorHandler = (Binding<RestErrorHandler>) linker.requestBinding("com.app.wjd.http.RestErrorHandler", LegionModule.class, getClass().getClassLoader());
      restRequestInterceptor = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("com.app.wjd.http.RestAdapterRequestInterceptor", LegionModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LegionModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restErrorHandler);
      getBindings.add(restRequestInterceptor);
      getBindings.add(gson);
      getBindings.add(client);
    }

    @Override 
    public RestAdapter get() {
      // Example: the first HttpSpGateway request lands here once. It calls provideRestErrorHandler
      // with the shared Bus, provideRestAdapterRequestInterceptor with a new AccountDataProvider,
      // then provideGson and provideOkClient, and builds the adapter from those four results.
      return module.provideSpServer(restErrorHandler.get(), restRequestInterceptor.get(), gson.get(), client.get());
    }
  }

  /**
   * A {@code Binding<RestAdapter>} used to inject the
   * {@link LegionModule#provideLegionServerRestAdapter} {@code @Provides} method.
   */
  public static final class ProvideLegionServerRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> implements Provider<RestAdapter> {
    private final LegionModule module;
    private Binding<RestErrorHandler> restErrorHandler;
    private Binding<RestAdapterRequestInterceptor> restRequestInterceptor;
    private Binding<Gson> gson;
    private Binding<Client> client;

    public ProvideLegionServerRestAdapterProvidesAdapter(LegionModule module) {
      // Uses the bare type name as its key, so every unqualified RestAdapter injection point
      // receives this binding and never the sp one.
      super("retrofit.RestAdapter", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideLegionServerRestAdapter");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      restErrorHandler = (Binding<RestErrorHandler>) linker.requestBinding("com.app.wjd.http.RestErrorHandler", LegionModule.class, getClass().getClassLoader());
      restRequestInterceptor = (Binding<RestAdapterRequestInterceptor>) linker.requestBinding("com.app.wjd.http.RestAdapterRequestInterceptor", LegionModule.class, getClass().getClassLoader());
      gson = (Binding<Gson>) linker.requestBinding("com.google.gson.Gson", LegionModule.class, getClass().getClassLoader());
      client = (Binding<Client>) linker.requestBinding("retrofit.client.Client", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restErrorHandler);
      getBindings.add(restRequestInterceptor);
      getBindings.add(gson);
      getBindings.add(client);
    }

    @Override 
    public RestAdapter get() {
      // Mirrors the sp adapter's get; only the module method, and so the endpoint, differs.
      return module.provideLegionServerRestAdapter(restErrorHandler.get(), restRequestInterceptor.get(), gson.get(), client.get());
    }
  }

  /**
   * A {@code Binding<Client>} used to inject the
   * {@link LegionModule#provideOkClient} {@code @Provides} method.
   */
  public static final class ProvideOkClientProvidesAdapter extends ProvidesBinding<Client> implements Provider<Client> {
    private final LegionModule module;
    private Binding<Context> context;

    public ProvideOkClientProvidesAdapter(LegionModule module) {
      // Each get makes a new OkClient, so the two adapters never receive the same Client object.
      super("retrofit.client.Client", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideOkClient");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // No binding in this adapter registers android.content.Context, so another module of the
      // graph must bind it.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override 
    public Client get() {
      return module.provideOkClient(context.get());
    }
  }

  /**
   * A {@code Binding<RestAdapterRequestInterceptor>} used to inject the
   * {@link LegionModule#provideRestAdapterRequestInterceptor} {@code @Provides} method.
   */
  public static final class ProvideRestAdapterRequestInterceptorProvidesAdapter extends ProvidesBinding<RestAdapterRequestInterceptor> implements Provider<RestAdapterRequestInterceptor> {
    private final LegionModule module;
    private Binding<UserAgentProvider> userAgentProvider;
    private Binding<AccountDataProvider> accountDataProvider;

    public ProvideRestAdapterRequestInterceptorProvidesAdapter(LegionModule module) {
      // Not a singleton, so each RestAdapter that is built gets its own interceptor and, through
      // it, its own AccountDataProvider.
      super("com.app.wjd.http.RestAdapterRequestInterceptor", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideRestAdapterRequestInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // UserAgentProvider is not registered here; the graph must resolve it from another module or
      // from an @Inject constructor on that class.
      userAgentProvider = (Binding<UserAgentProvider>) linker.requestBinding("com.app.wjd.http.UserAgentProvider", LegionModule.class, getClass().getClassLoader());
      accountDataProvider = (Binding<AccountDataProvider>) linker.requestBinding("com.app.wjd.core.user.AccountDataProvider", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(userAgentProvider);
      getBindings.add(accountDataProvider);
    }

    @Override 
    public RestAdapterRequestInterceptor get() {
      return module.provideRestAdapterRequestInterceptor(userAgentProvider.get(), accountDataProvider.get());
    }
  }

  /**
   * A {@code Binding<RestErrorHandler>} used to inject the
   * {@link LegionModule#provideRestErrorHandler} {@code @Provides} method.
   */
  public static final class ProvideRestErrorHandlerProvidesAdapter extends ProvidesBinding<RestErrorHandler> implements Provider<RestErrorHandler> {
    private final LegionModule module;
    private Binding<Bus> bus;

    public ProvideRestErrorHandlerProvidesAdapter(LegionModule module) {
      // Builds a new RestErrorHandler on each get, but every one receives the same Bus from the
      // singleton Bus binding.
      super("com.app.wjd.http.RestErrorHandler", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideRestErrorHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
    }

    @Override 
    public RestErrorHandler get() {
      return module.provideRestErrorHandler(bus.get());
    }
  }

  /**
   * A {@code Binding<Gson>} used to inject the
   * {@link LegionModule#provideGson} {@code @Provides} method.
   */
  public static final class ProvideGsonProvidesAdapter extends ProvidesBinding<Gson> implements Provider<Gson> {
    /**
     * Needs no other binding, so the default attach and getDependencies, which do nothing, are
     * kept.
     */
    private final LegionModule module;

    public ProvideGsonProvidesAdapter(LegionModule module) {
      super("com.google.gson.Gson", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideGson");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public Gson get() {
      // Each call builds a new Gson through provideGson; nothing caches it.
      return module.provideGson();
    }
  }

  /**
   * A {@code Binding<AccountDataProvider>} used to inject the
   * {@link LegionModule#provideAccountDataProvider} {@code @Provides} method.
   */
  public static final class ProvideAccountDataProviderProvidesAdapter extends ProvidesBinding<AccountDataProvider> implements Provider<AccountDataProvider> {
    private final LegionModule module;
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideAccountDataProviderProvidesAdapter(LegionModule module) {
      // Not a singleton: each interceptor gets a new AccountDataProvider wrapping whatever
      // SharedPreferences the graph supplies.
      super("com.app.wjd.core.user.AccountDataProvider", NOT_SINGLETON, "com.app.wjd.LegionModule", "provideAccountDataProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public void attach(Linker linker) {
      // android.content.SharedPreferences is not registered in this adapter, so another module of
      // the graph has to provide it.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", LegionModule.class, getClass().getClassLoader());
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(sharedPreferences);
    }

    @Override 
    public AccountDataProvider get() {
      return module.provideAccountDataProvider(sharedPreferences.get());
    }
  }

  /**
   * A {@code Binding<Bus>} used to inject the
   * {@link LegionModule#provideOttoBus} {@code @Provides} method.
   */
  public static final class ProvideOttoBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final LegionModule module;

    public ProvideOttoBusProvidesAdapter(LegionModule module) {
      // IS_SINGLETON makes the graph keep the first Bus it gets, so provideOttoBus runs once per
      // graph.
      super("com.squareup.otto.Bus", IS_SINGLETON, "com.app.wjd.LegionModule", "provideOttoBus");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public Bus get() {
      return module.provideOttoBus();
    }
  }
}
