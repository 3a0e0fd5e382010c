/*
 * Exposes ProvidedServicesModule.provideBluetoothPermissionHandler as a Factory. get takes a
 * PermissionRequester from its provider and calls the method on the held module instance. It
 * returns the handler for the Bluetooth scan and connect permissions and throws a
 * NullPointerException if the module returns null.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.PermissionHandler;
import common.PermissionRequester;

public final class ProvidedServicesModule_ProvideBluetoothPermissionHandlerFactory implements Factory<PermissionHandler> {
    /**
     * Module instance supplied at construction; every get calls the provision method on this same
     * object.
     */
    private final ProvidedServicesModule moduleInstance;
    private final Provider<PermissionRequester> permissionRequesterProvider;

    public ProvidedServicesModule_ProvideBluetoothPermissionHandlerFactory(ProvidedServicesModule moduleInstance, Provider<PermissionRequester> permissionRequesterProvider) {
        this.moduleInstance = moduleInstance;
        this.permissionRequesterProvider = permissionRequesterProvider;
    }

    @Override
    public PermissionHandler get() {
        // The requester is fetched on each call and passed through, so the binding behind the
        // provider decides whether the same requester is shared between calls.
        return provideBluetoothPermissionHandler(moduleInstance, permissionRequesterProvider.get());
    }

    public static ProvidedServicesModule_ProvideBluetoothPermissionHandlerFactory create(ProvidedServicesModule moduleInstance, Provider<PermissionRequester> permissionRequesterProvider) {
        return new ProvidedServicesModule_ProvideBluetoothPermissionHandlerFactory(moduleInstance, permissionRequesterProvider);
    }

    public static PermissionHandler provideBluetoothPermissionHandler(ProvidedServicesModule moduleInstance, PermissionRequester permissionRequester) {
        PermissionHandler provided = moduleInstance.provideBluetoothPermissionHandler(permissionRequester);
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return (PermissionHandler) provided;
    }
}
