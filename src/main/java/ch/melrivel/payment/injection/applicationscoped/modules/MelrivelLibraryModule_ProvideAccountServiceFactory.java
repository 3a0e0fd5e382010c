/*
 * Produces an AccountService from a single untyped dependency through the module's
 * provideAccountService method. get resolves the dependency provider, then the static
 * provideAccountService helper calls the module and throws a NullPointerException when the module
 * returns null. The factory stores no result, so every get call reaches the module again.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.AccountService;

public final class MelrivelLibraryModule_ProvideAccountServiceFactory implements Factory<AccountService> {
  private final MelrivelLibraryModule module;

  private final Provider<Object> dependencyProvider;

  public MelrivelLibraryModule_ProvideAccountServiceFactory(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AccountService get() {
    return provideAccountService(module, dependencyProvider.get());
  }

  /**
   * Does the same as the public constructor: both keep the module and provider as given.
   */
  public static MelrivelLibraryModule_ProvideAccountServiceFactory create(MelrivelLibraryModule module,
      Provider<Object> dependencyProvider) {
    return new MelrivelLibraryModule_ProvideAccountServiceFactory(module, dependencyProvider);
  }

  public static AccountService provideAccountService(MelrivelLibraryModule module, Object dependency) {
    AccountService service = module.provideAccountService(dependency);
    if (service == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return service;
  }
}
