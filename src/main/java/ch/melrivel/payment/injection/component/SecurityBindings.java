package ch.melrivel.payment.injection.component;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ch.melrivel.payment.business.room.MelrivelDatabase;
import ch.melrivel.payment.injection.applicationscoped.modules.AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesMelrivelDatabaseFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesSpotlightImpressionDaoFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory;

import common.DatabasePassword;
import common.EncryptionHelper;
import common.PreferencesProvider;
import common.SpotlightImpressionDao;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.EncryptedPreferencesHolder;
import o.EncryptedSharedPreferencesFactory;
import o.EncryptionKeyGenerator;

/**
 * The security part's bindings: PIN, lock screen and security dialogs, with the subcomponents that inject them;
 * the encrypted preferences (AndroidSecurityModule) and the app database (RoomModule).
 */
final class SecurityBindings {
    private final DaggerApplicationComponent component;

    /** @ApplicationScoped in AndroidSecurityModule. */
    final Provider<EncryptedSharedPreferencesFactory> encryptedSharedPreferencesFactoryProvider;

    final Provider<EncryptionKeyGenerator> encryptionKeyGeneratorProvider;

    /** @ApplicationScoped @Inject class. */
    final Provider<PreferencesProvider> preferencesProvider;

    /** The same preferences file for the screens (common.EncryptedPreferencesManager reads it). */
    final Provider<EncryptedPreferencesHolder> encryptedPreferencesHolderProvider;

    final Provider<EncryptionHelper> encryptionHelperProvider;

    final Provider<DatabasePassword> databasePasswordProvider;

    final Provider<SupportSQLiteOpenHelper.Factory> sqlCipherOpenHelperFactoryProvider;

    /** @ApplicationScoped in RoomModule: one open database for every DAO. */
    final Provider<MelrivelDatabase> melrivelDatabaseProvider;

    final Provider<SpotlightImpressionDao> spotlightImpressionDaoProvider;

    SecurityBindings(DaggerApplicationComponent component) {
        this.component = component;
        RoomModule roomModule = new RoomModule();
        this.encryptedSharedPreferencesFactoryProvider = DoubleCheck.provider(
                AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory.create(component.contextProvider));
        this.encryptionKeyGeneratorProvider = AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory.create();
        this.preferencesProvider = DoubleCheck.provider(
                () -> new PreferencesProvider(encryptedSharedPreferencesFactoryProvider.get()));
        this.encryptedPreferencesHolderProvider = DoubleCheck.provider(
                () -> new EncryptedPreferencesHolder(preferencesProvider.get().getSharedPreferences()));
        this.encryptionHelperProvider = () -> new EncryptionHelper(encryptionKeyGeneratorProvider.get());
        this.databasePasswordProvider = DatabasePassword::new;
        this.sqlCipherOpenHelperFactoryProvider = RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory.create(
                roomModule, preferencesProvider, encryptionHelperProvider, databasePasswordProvider);
        this.melrivelDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesMelrivelDatabaseFactory.create(
                roomModule, component.contextProvider, sqlCipherOpenHelperFactoryProvider));
        this.spotlightImpressionDaoProvider = RoomModule_ProvidesSpotlightImpressionDaoFactory.create(
                roomModule, melrivelDatabaseProvider);
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        SecurityScreensInjection.addInjectorFactories(component, factories);
        PinDialogsInjection.addInjectorFactories(component, factories);
    }
}
