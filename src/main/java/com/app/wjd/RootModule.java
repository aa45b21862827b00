/*
 * Dagger module with no bindings of its own that combines AndroidModule and LegionModule.
 */
package com.app.wjd;

import dagger.Module;

@Module(
        includes = { AndroidModule.class, LegionModule.class }
)
public class RootModule {
}
