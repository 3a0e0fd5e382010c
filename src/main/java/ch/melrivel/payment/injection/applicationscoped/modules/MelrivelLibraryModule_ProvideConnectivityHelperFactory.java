/*
 * Builds a ConnectivityHelper by passing one resolved Object dependency to the module's
 * provideConnectivityHelper method. The constructor or create stores the module and provider. get
 * resolves the provider and calls the static helper, which returns the module's result or throws a
 * NullPointerException if it is null. Nothing is cached between calls.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.ConnectivityHelper;

public final class MelrivelLibraryModule_ProvideConnectivityHelperFactory implements Factory<ConnectivityHelper> {
  private final MelrivelLibraryModule module;

  private final Provider<Object> dependencyProvider;

  public MelrivelLibraryModule_ProvideConnectivityHelperFactory(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ConnectivityHelper get() {
    // The provider is asked on every call, so its own scoping decides whether the dependency is
    // shared.
    return provideConnectivityHelper(module, dependencyProvider.get());
  }

  public static MelrivelLibraryModule_ProvideConnectivityHelperFactory create(
      MelrivelLibraryModule module, Provider<Object> dependencyProvider) {
    return new MelrivelLibraryModule_ProvideConnectivityHelperFactory(module, dependencyProvider);
  }

  public static ConnectivityHelper provideConnectivityHelper(MelrivelLibraryModule module,
      Object dependency) {
    ConnectivityHelper helper = module.provideConnectivityHelper(dependency);
    if (helper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return helper;
  }
}
