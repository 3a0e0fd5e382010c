/*
 * Supplies a SpotlightImpressionDao by asking the module's providesSpotlightImpressionDao method
 * for it from a MelrivelDatabase. get resolves the database provider on every call and passes it,
 * with the held module, to the static helper. That helper throws a NullPointerException if the
 * module returns null. The DAO is thus tied to whatever database instance that provider hands out.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import ch.melrivel.payment.business.room.MelrivelDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

import common.SpotlightImpressionDao;

public final class RoomModule_ProvidesSpotlightImpressionDaoFactory implements Factory<SpotlightImpressionDao> {
  private final RoomModule module;

  private final Provider<MelrivelDatabase> databaseProvider;

  public RoomModule_ProvidesSpotlightImpressionDaoFactory(RoomModule module,
      Provider<MelrivelDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SpotlightImpressionDao get() {
    // The database is resolved first, so any cost or failure in obtaining it happens inside this
    // get call, before the module is reached.
    return providesSpotlightImpressionDao(module, databaseProvider.get());
  }

  public static RoomModule_ProvidesSpotlightImpressionDaoFactory create(RoomModule module,
      Provider<MelrivelDatabase> databaseProvider) {
    return new RoomModule_ProvidesSpotlightImpressionDaoFactory(module, databaseProvider);
  }

  public static SpotlightImpressionDao providesSpotlightImpressionDao(RoomModule module,
      MelrivelDatabase database) {
    SpotlightImpressionDao dao = module.providesSpotlightImpressionDao(database);
    if (dao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dao;
  }
}
