/*
 * Builds the app-wide security plumbing: encrypted shared preferences, the holder screens read
 * them through, the encryption helper and password feeding RoomModule's SqlCipher open-helper
 * factory, and the Room database with its spotlight impression DAO. The constructor wires
 * providers in dependency order; those wrapped in DoubleCheck create one instance on first get and
 * reuse it. securityDialogHelper builds, for each screen, a helper whose handler picks security
 * dialogs from the lock state and preferences, and addInjectorFactories hands the shared factory
 * map to the security, PIN dialog and white-label injection classes.
 */
package ch.melrivel.payment.injection.component;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ch.melrivel.payment.business.securitylibrary.network.auth.XState;

import ch.melrivel.payment.business.room.MelrivelDatabase;
import ch.melrivel.payment.injection.applicationscoped.modules.AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesMelrivelDatabaseFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesSpotlightImpressionDaoFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import common.DatabasePassword;
import common.EncryptedPreferencesManager;
import common.EncryptionHelper;
import common.PreferencesProvider;
import common.SecurityDialogHelper;
import common.SpotlightImpressionDao;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AppLog;
import o.DialogOwner;
import o.DialogTracker;
import o.EncryptedPreferencesHolder;
import o.EncryptedSharedPreferencesFactory;
import o.EncryptionKeyGenerator;
import o.ErrorMessageResolver;
import o.ErrorMessageResolverFactory;
import o.ImageLoaderConfig;
import o.LockStateManager;
import o.MaintenanceHandler;
import o.MandatoryUpdateHandler;
import o.MessageDialogBuilder;
import o.OptionalUpdateHandler;
import o.PinResetStateManager;
import o.SecurityDialogFactory;
import o.SecurityDialogHandler;
import o.SecurityStateProvider;
import o.ServiceHolder;
import o.SettingKey;
import o.UpdateCooldown;

/**
 * The security part's bindings: PIN, lock screen and security dialogs, with the subcomponents that inject them;
 * the encrypted preferences (AndroidSecurityModule) and the app database (RoomModule).
 */
final class SecurityBindings {
    private final DaggerApplicationComponent component;

    /** @ApplicationScoped in AndroidSecurityModule. */
    final Provider<EncryptedSharedPreferencesFactory> encryptedSharedPreferencesFactoryProvider;

    /**
     * Not wrapped in DoubleCheck here, so any reuse of a generator is left to the module's
     * factory.
     */
    final Provider<EncryptionKeyGenerator> encryptionKeyGeneratorProvider;

    /** @ApplicationScoped @Inject class. */
    final Provider<PreferencesProvider> preferencesProvider;

    /** The same preferences file for the screens (common.EncryptedPreferencesManager reads it). */
    final Provider<EncryptedPreferencesHolder> encryptedPreferencesHolderProvider;

    /**
     * Unscoped: each get builds a new EncryptionHelper around a key generator.
     */
    final Provider<EncryptionHelper> encryptionHelperProvider;

    /**
     * Each get builds a new DatabasePassword.
     */
    final Provider<DatabasePassword> databasePasswordProvider;

    /**
     * Unscoped here; the scoped database provider below asks it for the open-helper factory when
     * it first builds the database.
     */
    final Provider<SupportSQLiteOpenHelper.Factory> sqlCipherOpenHelperFactoryProvider;

    /** @ApplicationScoped in RoomModule: one open database for every DAO. */
    final Provider<MelrivelDatabase> melrivelDatabaseProvider;

    /**
     * Unscoped: each get asks the RoomModule for the DAO from the one scoped database.
     */
    final Provider<SpotlightImpressionDao> spotlightImpressionDaoProvider;

    /** The white-label PIN reset's progress, one for the app. */
    final PinResetStateManager pinResetStateManager = new PinResetStateManager();

    /**
     * Providers that others depend on are assigned first: the lambdas read their fields only when
     * called, but the create calls take the provider fields as arguments right away, so an
     * unassigned field there would be passed as null.
     */
    SecurityBindings(DaggerApplicationComponent component) {
        this.component = component;
        // One RoomModule instance is shared by all three Room factories.
        RoomModule roomModule = new RoomModule();
        this.encryptedSharedPreferencesFactoryProvider = DoubleCheck.provider(
                AndroidSecurityModule_ProvideEncryptedSharedPreferencesFactoryFactory.create(component.contextProvider));
        this.encryptionKeyGeneratorProvider = AndroidSecurityModule_ProvideEncryptionKeyGeneratorFactory.create();
        this.preferencesProvider = DoubleCheck.provider(
                () -> new PreferencesProvider(encryptedSharedPreferencesFactoryProvider.get()));
        // Scoped, so every EncryptedPreferencesManager built around it shares one holder over the
        // SharedPreferences of preferencesProvider.
        this.encryptedPreferencesHolderProvider = DoubleCheck.provider(
                () -> new EncryptedPreferencesHolder(preferencesProvider.get().getSharedPreferences()));
        // A plain lambda, so each get builds a new helper.
        this.encryptionHelperProvider = () -> new EncryptionHelper(encryptionKeyGeneratorProvider.get());
        this.databasePasswordProvider = DatabasePassword::new;
        this.sqlCipherOpenHelperFactoryProvider = RoomModule_ProvidesSqlCipherOpenHelperFactoryFactory.create(
                roomModule, preferencesProvider, encryptionHelperProvider, databasePasswordProvider);
        // The first get pulls the open-helper factory, and through it the preferences, encryption
        // helper and password, then keeps the database.
        this.melrivelDatabaseProvider = DoubleCheck.provider(RoomModule_ProvidesMelrivelDatabaseFactory.create(
                roomModule, component.contextProvider, sqlCipherOpenHelperFactoryProvider));
        this.spotlightImpressionDaoProvider = RoomModule_ProvidesSpotlightImpressionDaoFactory.create(
                roomModule, melrivelDatabaseProvider);
    }

    /**
     * A screen's security dialog helper: while the app's lock state (o.LockStateManager) is locked, its
     * own security dialog handler shows the dialog the state asks for. The handler's PIN service and
     * the service holder are the security library's, reached only through the hidden lookup
     * o.ClassResolver (the PIN error check and the PIN dialog's back behaviour throw); analytics are
     * not in the tree (the update and maintenance notices are only logged as tracked).
     */
    SecurityDialogHelper securityDialogHelper(BaseActivity activity) {
        // Each call builds a new helper, handler and update cooldown; only the context, lock state
        // and preferences holder come from the component's providers.
        Context context = component.contextProvider.get();
        LockStateManager lockState = component.start.lockStateManagerProvider.get();
        EncryptedPreferencesManager preferences = new EncryptedPreferencesManager(encryptedPreferencesHolderProvider.get());
        // The message dialog builder is fetched on first use and then kept, shared by the update,
        // maintenance and handler code below.
        Lazy<MessageDialogBuilder> dialogBuilder = DoubleCheck.lazy(() -> component.library.messageDialogBuilderProvider.get());
        // Tracked dialogs are only written to the debug log.
        DialogTracker tracker = dialog -> AppLog.debug("UI", "Tracked: " + dialog);
        // The same UpdateCooldown goes to the optional update handler and to the handler itself,
        // so both see one cooldown state.
        UpdateCooldown updateCooldown = new UpdateCooldown(preferences);
        // The network check is a method reference, so the active network is read at each check
        // rather than once here.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        SecurityDialogHelper helper = new SecurityDialogHelper();
        helper.lockState = lockState;
        // The store page address is built on demand from the app's package name, and error
        // messages resolve their strings through this screen's activity.
        helper.handler = new SecurityDialogHandler(connectivity::getActiveNetworkInfo, new Object(), preferences,
                new DialogOwner() {
                }, dialogBuilder, new MandatoryUpdateHandler(tracker, dialogBuilder),
                new OptionalUpdateHandler(tracker, dialogBuilder, updateCooldown), updateCooldown,
                new MaintenanceHandler(tracker, dialogBuilder),
                () -> String.format("https://play.google.com/store/apps/details?id=%1$s", context.getPackageName()),
                (ErrorMessageResolver) ErrorMessageResolverFactory.create(() -> new ImageLoaderConfig().stringFor(activity)).get(), new SecurityDialogFactory(),
                new SecurityStateProvider() {
                    @Override
                    public boolean isPinAvailable() {
                        // A missing PinSet key reads as false, so no PIN counts as unavailable.
                        return preferences.sharedPreferences.getBoolean(SettingKey.PinSet.INSTANCE.key, false);
                    }

                    @Override
                    public XState getState() {
                        // Read from the lock state manager on every call, never cached.
                        return lockState.currentState();
                    }

                    /** An account lock once recorded asks for the one-time PIN. */
                    @Override
                    public boolean isLockRequired() {
                        return lockState.onTransact();
                    }

                    @Override
                    public boolean isRegistered() {
                        // A missing Activated key reads as false, so the app counts as not
                        // registered until that flag is written.
                        return preferences.sharedPreferences.getBoolean(SettingKey.Activated.INSTANCE.key, false);
                    }
                }, new ServiceHolder(new Object()), component.start.handlerProvider.get());
        // The caller owns the helper; nothing here keeps a reference to it.
        return helper;
    }

    /**
     * The three groups share one map; a class key put twice keeps the later factory, so
     * WhitelabelSecurityInjection's entries win on any shared key.
     */
    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        SecurityScreensInjection.addInjectorFactories(component, factories);
        PinDialogsInjection.addInjectorFactories(component, factories);
        WhitelabelSecurityInjection.addInjectorFactories(component, factories);
    }
}
