/*
 * Registers AndroidModule's three provider methods with a Dagger object graph: getBindings
 * contributes one ProvidesBinding per key, and each binding's get() calls the matching method on
 * the module instance it was given. The SharedPreferences and UserAgentProvider bindings need a
 * Context, so each requests the Context binding in attach, reports it from getDependencies and
 * reads it in get. The linker therefore has to attach them before get runs. Only the Context
 * binding is marked singleton; the other two call their module method again on every get.
 */
package com.app.wjd;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.wjd.http.UserAgentProvider;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link AndroidModule}.
 */
public final class AndroidModule$$ModuleAdapter extends ModuleAdapter<AndroidModule> {
  /**
   * The module names no injection targets, static injections or included modules, so empty arrays
   * go to the superclass.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public AndroidModule$$ModuleAdapter() {
    // overrides false, complete false, library true, as on the annotation.
    super(AndroidModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public AndroidModule newModule() {
    return new AndroidModule();
  }

  @Override
  public void getBindings(BindingsGroup map, AndroidModule module) {
    // Each key is the provided type's full class name and must match the key that dependent
    // bindings pass to requestBinding, as the two Context lookups below do.
    map.contributeProvidesBinding("android.content.Context", new ProvideAppContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideDefaultSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.app.wjd.http.UserAgentProvider", new ProvideUserAgentProviderProvidesAdapter(module));
  }

  /**
   * A {@code Binding<Context>} used to inject the {@link AndroidModule#provideAppContext}
   * {@code @Provides} method.
   */
  public static final class ProvideAppContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final AndroidModule module;

    public ProvideAppContextProvidesAdapter(AndroidModule module) {
      // IS_SINGLETON marks the binding as singleton, matching @Singleton on provideAppContext.
      super("android.content.Context", IS_SINGLETON, "com.app.wjd.AndroidModule", "provideAppContext");
      this.module = module;
      // Marks the binding as library, like the module, so the graph check does not report it when
      // nothing injects this type.
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideAppContext();
    }
  }

  /**
   * A {@code Binding<SharedPreferences>} used to inject the
   * {@link AndroidModule#provideDefaultSharedPreferences} {@code @Provides} method.
   */
  public static final class ProvideDefaultSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final AndroidModule module;
    /**
     * Stays null until attach runs; get dereferences it, so it relies on the linker having
     * attached this binding first.
     */
    private Binding<Context> context;

    public ProvideDefaultSharedPreferencesProvidesAdapter(AndroidModule module) {
      super("android.content.SharedPreferences", NOT_SINGLETON, "com.app.wjd.AndroidModule", "provideDefaultSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public SharedPreferences get() {
      // The Context comes from its singleton binding, so every preferences object is built from
      // the same application Context.
      return module.provideDefaultSharedPreferences(context.get());
    }
  }

  /**
   * A {@code Binding<UserAgentProvider>} used to inject the
   * {@link AndroidModule#provideUserAgentProvider} {@code @Provides} method.
   */
  public static final class ProvideUserAgentProviderProvidesAdapter extends ProvidesBinding<UserAgentProvider> implements Provider<UserAgentProvider> {
    private final AndroidModule module;
    private Binding<Context> context;

    public ProvideUserAgentProviderProvidesAdapter(AndroidModule module) {
      super("com.app.wjd.http.UserAgentProvider", NOT_SINGLETON, "com.app.wjd.AndroidModule", "provideUserAgentProvider");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("android.content.Context", AndroidModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public UserAgentProvider get() {
      // Each call builds a new UserAgentProvider, so its cached user-agent string is not shared
      // between injections.
      return module.provideUserAgentProvider(context.get());
    }
  }
}
