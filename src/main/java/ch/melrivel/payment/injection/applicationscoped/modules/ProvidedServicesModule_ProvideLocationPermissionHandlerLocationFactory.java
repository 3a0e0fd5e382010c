package ch.melrivel.payment.injection.applicationscoped.modules;

import javax.inject.Provider;

import common.LocationPermissionHandler;
import common.PermissionContext;
import o.onSearchClicked;

/**
 * Builds a LocationPermissionHandler by delegating to the module's provide method; the permission
 * context is fetched anew on every get call.
 */
public final class ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory implements onSearchClicked<LocationPermissionHandler> {
  private final ProvidedServicesModule module;

  private final Provider<PermissionContext> permissionContextProvider;

  public ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory(
      ProvidedServicesModule module,
      Provider<PermissionContext> permissionContextProvider) {
    this.module = module;
    this.permissionContextProvider = permissionContextProvider;
  }

  @Override
  public LocationPermissionHandler get() {
    // Resolves the permission context first, so a failure in that provider surfaces before the
    // module method runs.
    return provideLocationPermissionHandlerLocation(module, permissionContextProvider.get());
  }

  public static ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory create(
      ProvidedServicesModule module,
      Provider<PermissionContext> permissionContextProvider) {
    return new ProvidedServicesModule_ProvideLocationPermissionHandlerLocationFactory(module, permissionContextProvider);
  }

  public static LocationPermissionHandler provideLocationPermissionHandlerLocation(
      ProvidedServicesModule module, PermissionContext permissionContext) {
    LocationPermissionHandler handler = module.provideLocationPermissionHandlerLocation(permissionContext);
    // A null from the module is turned into an exception here rather than being handed to callers
    // that expect a value.
    if (handler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return handler;
  }
}
