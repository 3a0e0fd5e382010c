package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.PermissionHandler;
import common.PermissionRequester;

/**
 * Builds the location PermissionHandler by delegating to the module's provide method; the permission
 * requester is fetched anew on every get call.
 */
public final class ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory implements Factory<PermissionHandler> {
  private final ProvidedServicesModule module;

  private final Provider<PermissionRequester> permissionRequesterProvider;

  public ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory(
      ProvidedServicesModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    this.module = module;
    this.permissionRequesterProvider = permissionRequesterProvider;
  }

  @Override
  public PermissionHandler get() {
    // Resolves the permission requester first, so a failure in that provider surfaces before the
    // module method runs.
    return provideLocationPermissionHandlerLocation(module, permissionRequesterProvider.get());
  }

  public static ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory create(
      ProvidedServicesModule module,
      Provider<PermissionRequester> permissionRequesterProvider) {
    return new ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory(module, permissionRequesterProvider);
  }

  public static PermissionHandler provideLocationPermissionHandlerLocation(
      ProvidedServicesModule module, PermissionRequester permissionRequester) {
    PermissionHandler handler = module.provideLocationPermissionHandlerLocation(permissionRequester);
    // A null from the module is turned into an exception here rather than being handed to callers
    // that expect a value.
    if (handler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return handler;
  }
}
