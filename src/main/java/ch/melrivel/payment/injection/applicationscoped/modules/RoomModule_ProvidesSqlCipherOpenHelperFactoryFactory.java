/*
 * Builds the SupportSQLiteOpenHelper.Factory that the module's providesSqlCipherOpenHelperFactory
 * method creates from a PreferencesProvider, an EncryptionHelper and a DatabasePassword. These
 * come from providers named cipherApiProvider, cipherConfigProvider and cipherParamsProvider, in
 * that order, and get resolves them left to right before calling the static helper. The helper
 * returns the module's factory or throws a NullPointerException when it is null. The result has
 * the type that RoomModule_ProvidesMelrivelDatabaseFactory takes as its helper factory.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.PreferencesProvider;
import common.EncryptionHelper;
import common.DatabasePassword;

public final class RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory implements Factory<SupportSQLiteOpenHelper.Factory> {
  private final RoomModule module;

  private final Provider<PreferencesProvider> cipherApiProvider;

  private final Provider<EncryptionHelper> cipherConfigProvider;

  private final Provider<DatabasePassword> cipherParamsProvider;

  /**
   * The constructor and create take the three providers by position, so callers must pass them in
   * the declared order: PreferencesProvider, EncryptionHelper, then DatabasePassword.
   */
  public RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory(RoomModule module,
      Provider<PreferencesProvider> cipherApiProvider,
      Provider<EncryptionHelper> cipherConfigProvider,
      Provider<DatabasePassword> cipherParamsProvider) {
    this.module = module;
    this.cipherApiProvider = cipherApiProvider;
    this.cipherConfigProvider = cipherConfigProvider;
    this.cipherParamsProvider = cipherParamsProvider;
  }

  @Override
  public SupportSQLiteOpenHelper.Factory get() {
    // Because arguments are evaluated left to right, the PreferencesProvider is obtained first and
    // the DatabasePassword last, and reordering the parameters would change which provider runs
    // first.
    return providesSqlCipherOpenHelperFactory(module, cipherApiProvider.get(), cipherConfigProvider.get(), cipherParamsProvider.get());
  }

  public static RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory create(RoomModule module,
      Provider<PreferencesProvider> cipherApiProvider,
      Provider<EncryptionHelper> cipherConfigProvider,
      Provider<DatabasePassword> cipherParamsProvider) {
    return new RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory(module, cipherApiProvider, cipherConfigProvider, cipherParamsProvider);
  }

  public static SupportSQLiteOpenHelper.Factory providesSqlCipherOpenHelperFactory(RoomModule module,
      PreferencesProvider cipherApi, EncryptionHelper cipherConfig,
      DatabasePassword cipherParams) {
    SupportSQLiteOpenHelper.Factory factory = module.providesSqlCipherOpenHelperFactory(cipherApi, cipherConfig, cipherParams);
    if (factory == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return factory;
  }
}
