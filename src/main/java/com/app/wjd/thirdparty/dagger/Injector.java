package com.app.wjd.thirdparty.dagger;

import dagger.ObjectGraph;

/**
 * Holds the application's object graph. init runs once from MyApplication; inject fills the
 * {@code @Inject} fields of the screens and views listed in LegionModule's injects.
 */
public final class Injector {
    private static ObjectGraph objectGraph;

    private Injector() {
    }

    public static void init(Object rootModule, Object target) {
        objectGraph = ObjectGraph.create(rootModule);
        inject(target);
    }

    public static <T> T inject(T target) {
        return objectGraph.inject(target);
    }
}
