/*
 * Declares type bindings with no bodies. Each abstract method maps its parameter type to its
 * return type, for example LiveDataEventBus to LiveDataBus or PinListener to PinListenerSet.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import common.LiveDataBus;

import o.AppResetService;
import o.ImageLoader;
import o.ImageLoaderConfig;
import o.PinListener;
import o.PinListenerSet;

import wallet.LiveDataEventBus;

public abstract class UtilityModule {

    public abstract ImageLoader bindImageLoaderFactory(ImageLoaderConfig config);

    public abstract LiveDataBus bindLiveDataBus(LiveDataEventBus busSource);

    public abstract PinListenerSet bindPinListenerSet(PinListener pinListener);

    public abstract AppResetService bindAppResetService(AppResetService appResetService);

    /**
     * These three methods take and return Object, so their signatures carry no type information
     * about what they bind.
     */
    public abstract Object bindHeaderHelper(Object headerHelper);

    public abstract Object bindBackendErrorHelper(Object backendErrorHelper);

    public abstract Object bindAsyncTaskWrapper(Object asyncTaskWrapper);

}
