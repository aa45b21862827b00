/*
 * Supplies and fills BindCardActivity instances for Dagger's runtime linker. The linker calls
 * attach first to resolve the gateway binding and the members binding of BaseActivity. Only after
 * that can get or injectMembers run, since both dereference those fields. get builds an instance
 * with the no-argument constructor and then injects it, setting the gateway field before handing
 * the object to the supertype binding.
 */
package com.app.wjd.ui.bindcard;

import com.app.wjd.BaseActivity;
import com.app.wjd.http.HttpOutboundGateway;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger code adapter for
 * {@link com.app.wjd.ui.bindcard.BindCardActivity}.
 */
public final class BindCardActivity$$InjectAdapter extends Binding<BindCardActivity> implements
        Provider<BindCardActivity>, MembersInjector<BindCardActivity> {
    private Binding<HttpOutboundGateway> httpOutboundGateway;
    private Binding<BaseActivity> supertype;

    public BindCardActivity$$InjectAdapter() {
        // Arguments are the provide key, the members key, NOT_SINGLETON, and the class that
        // requires the binding.
        super(
                "com.app.wjd.ui.bindcard.BindCardActivity",
                "members/com.app.wjd.ui.bindcard.BindCardActivity",
                NOT_SINGLETON,
                BindCardActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        httpOutboundGateway = (Binding<HttpOutboundGateway>) linker.requestBinding(
                "com.app.wjd.http.HttpOutboundGateway",
                BindCardActivity.class,
                getClass().getClassLoader());
        // The two flags let the BaseActivity members binding exist without injectable fields of
        // its own, and allow it to go unused by this graph.
        supertype = (Binding<BaseActivity>) linker.requestBinding(
                "members/com.app.wjd.BaseActivity",
                BindCardActivity.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are listed as members-injection dependencies because neither is needed to construct
        // the activity, only to fill it.
        injectMembersBindings.add(httpOutboundGateway);
        injectMembersBindings.add(supertype);
    }

    @Override
    public BindCardActivity get() {
        BindCardActivity result = new BindCardActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(BindCardActivity object) {
        object.httpOutboundGateway = httpOutboundGateway.get();
        supertype.injectMembers(object);
    }

}
