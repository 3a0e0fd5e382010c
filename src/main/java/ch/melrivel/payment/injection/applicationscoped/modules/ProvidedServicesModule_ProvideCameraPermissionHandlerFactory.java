/*
 * Exposes ProvidedServicesModule.provideCameraPermissionHandler as a Factory. get reads a
 * PermissionRequester from the provider, calls the camera provision method on the stored module
 * and returns the resulting handler. The static helper throws a NullPointerException when the
 * module returns null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.PermissionHandler;
import common.PermissionRequester;

public final class ProvidedServicesModule_ProvideCameraPermissionHandlerFactory implements Factory<PermissionHandler> {
    /**
     * Module object whose provision method runs on every get; it is fixed at construction.
     */
    private final ProvidedServicesModule moduleInstance;
    private final Provider<PermissionRequester> permissionRequesterProvider;

    public ProvidedServicesModule_ProvideCameraPermissionHandlerFactory(ProvidedServicesModule moduleInstance, Provider<PermissionRequester> permissionRequesterProvider) {
        this.moduleInstance = moduleInstance;
        this.permissionRequesterProvider = permissionRequesterProvider;
    }

    @Override
    public PermissionHandler get() {
        // The requester provider is consulted anew on each call, so repeated gets may receive the
        // same requester or different ones, depending on how it is bound.
        return provideCameraPermissionHandler(moduleInstance, permissionRequesterProvider.get());
    }

    public static ProvidedServicesModule_ProvideCameraPermissionHandlerFactory create(ProvidedServicesModule moduleInstance, Provider<PermissionRequester> permissionRequesterProvider) {
        return new ProvidedServicesModule_ProvideCameraPermissionHandlerFactory(moduleInstance, permissionRequesterProvider);
    }

    public static PermissionHandler provideCameraPermissionHandler(ProvidedServicesModule moduleInstance, PermissionRequester permissionRequester) {
        PermissionHandler provided = moduleInstance.provideCameraPermissionHandler(permissionRequester);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (PermissionHandler) provided;
    }
}
