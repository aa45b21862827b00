/*
 * Dagger 1 adapter that describes RootModule to the object graph and builds it with its
 * no-argument constructor.
 */
package com.app.wjd;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of locally provided, scoped and overridable bindings.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
    AndroidModule.class,
    LegionModule.class,
  };

  public RootModule$$ModuleAdapter() {
    // Passes no entry points or static injections, overrides false, the two included modules,
    // complete true and library false.
    super(RootModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public RootModule newModule() {
    return new RootModule();
  }
}
