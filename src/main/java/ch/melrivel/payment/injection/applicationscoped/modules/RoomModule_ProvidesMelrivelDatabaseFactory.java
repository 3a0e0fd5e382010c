/*
 * Provides the MelrivelDatabase by handing a Context and a SupportSQLiteOpenHelper.Factory to the
 * module's providesMelrivelDatabase method. get resolves both providers and calls the static
 * helper, which rejects a null database with a NullPointerException. The helper factory is an
 * input chosen by its provider, so changing what that provider supplies changes the argument the
 * module receives without touching this class.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ch.melrivel.payment.business.room.MelrivelDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoomModule_ProvidesMelrivelDatabaseFactory implements Factory<MelrivelDatabase> {
  private final RoomModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SupportSQLiteOpenHelper.Factory> helperFactoryProvider;

  public RoomModule_ProvidesMelrivelDatabaseFactory(RoomModule module,
      Provider<Context> contextProvider, Provider<SupportSQLiteOpenHelper.Factory> helperFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.helperFactoryProvider = helperFactoryProvider;
  }

  @Override
  public MelrivelDatabase get() {
    // Java evaluates arguments left to right, so the Context is resolved before the helper
    // factory; if the Context provider throws, the helper factory provider is never asked.
    return providesMelrivelDatabase(module, contextProvider.get(), helperFactoryProvider.get());
  }

  public static RoomModule_ProvidesMelrivelDatabaseFactory create(RoomModule module,
      Provider<Context> contextProvider, Provider<SupportSQLiteOpenHelper.Factory> helperFactoryProvider) {
    return new RoomModule_ProvidesMelrivelDatabaseFactory(module, contextProvider, helperFactoryProvider);
  }

  public static MelrivelDatabase providesMelrivelDatabase(RoomModule module, Context context,
      SupportSQLiteOpenHelper.Factory helperFactory) {
    MelrivelDatabase database = module.providesMelrivelDatabase(context, helperFactory);
    if (database == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return database;
  }
}
