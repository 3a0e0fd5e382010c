/*
 * Injection factory that holds eight providers. On each get it pulls one value from every provider
 * and passes them, in a fixed order, to a new DrawerArrowComponent.
 */
package app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerArrowDrawableFactory implements Factory {
    private final Provider<Context> context;
    private final Provider<Object> object;
    private final Provider<PlaybackStateApi> api;
    private final Provider<OwnerRegistry> owners;
    /**
     * Same type as owners, so only argument position tells them apart; swapping them in create or
     * in get would still compile.
     */
    private final Provider<OwnerRegistry> ownersDefault;
    private final Provider<DisconnectHandler> disconnect;
    private final Provider<ScrollChangeListener> change;
    private final Provider<ListViewCreator> view;

    /**
     * Parameter names differ from field names: model fills api, accessor fills owners, raw fills
     * ownersDefault, proxy fills disconnect, judge fills change and viewGroup fills view.
     */
    private DrawerArrowDrawableFactory(Provider<Context> context, Provider<Object> object, Provider<PlaybackStateApi> model, Provider<OwnerRegistry> accessor, Provider<OwnerRegistry> raw, Provider<DisconnectHandler> proxy, Provider<ScrollChangeListener> judge, Provider<ListViewCreator> viewGroup) {
        this.context = context;
        this.object = object;
        this.api = model;
        this.owners = accessor;
        this.ownersDefault = raw;
        this.disconnect = proxy;
        this.change = judge;
        this.view = viewGroup;
    }

    public static DrawerArrowDrawableFactory create(Provider<Context> context, Provider<Object> object, Provider<PlaybackStateApi> model, Provider<OwnerRegistry> accessor, Provider<OwnerRegistry> raw, Provider<DisconnectHandler> proxy, Provider<ScrollChangeListener> judge, Provider<ListViewCreator> viewGroup) {
        return new DrawerArrowDrawableFactory(context, object, model, accessor, raw, proxy, judge, viewGroup);
    }

    @Override
    public final Object get() {
        return new DrawerArrowComponent(context.get(), object.get(), api.get(), owners.get(), ownersDefault.get(), disconnect.get(), change.get(), view.get());
    }
}
