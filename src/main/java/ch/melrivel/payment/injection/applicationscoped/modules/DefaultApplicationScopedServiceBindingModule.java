/*
 * Declares how the app-wide services are wired. Abstract methods pair each requested type with the
 * type that serves it, and static methods build the Android biometric and notification managers
 * and the ApplicationInitializer. Building the initializer has side effects. It initialises the
 * preference store and opens the plain and encrypted preference files by filling the holders'
 * fields. It then pushes the stored analytics setting into the analytics service.
 */
package ch.melrivel.payment.injection.applicationscoped.modules;

import android.app.Application;
import android.content.Context;

import androidx.biometric.BiometricManager;
import androidx.core.app.NotificationManagerCompat;

import ch.melrivel.injection.annotation.qualifier.ApplicationContext;

import o.AccountService;
import o.AccountServiceImpl;
import o.AnalyticsService;
import o.AnalyticsServiceImpl;
import o.AppReviewHelper;
import o.AppReviewHelperImpl;
import o.AppUpdateService;
import o.AppUpdateServiceImpl;
import o.AuthManager;
import o.BiometricService;
import o.BiometricServiceImpl;
import o.Configuration;
import o.ContextWrapper;
import o.ContextWrapperImpl;
import o.DeviceConfigManager;
import o.DeviceConfigurationsService;
import o.DevicePairingService;
import o.DevicePairingServiceImpl;
import o.EncryptedPreferencesHolder;
import o.ApplicationInitializer;
import o.HardeningManager;
import o.LibraryOperationProcessorDelegate;
import o.LoginDataProvider;
import o.OnboardingLoginDataProviderImpl;
import o.ReboardingLoginDataProviderImpl;
import o.PreferenceStore;
import o.PreferencesHolder;
import o.SecureService;
import o.SettingKey;
import o.SplitStrategy;
import o.SplitStrategyImpl;
import o.StringsService;
import o.UnloadService;
import o.UnloadServiceImpl;
import o.UofRegistrationService;
import o.UofRegistrationServiceImpl;

public abstract class DefaultApplicationScopedServiceBindingModule {
    public abstract Application.ActivityLifecycleCallbacks bindAppLifecycleService(final Application.ActivityLifecycleCallbacks activityLifecycleCallbacks);

    public abstract ContextWrapper bindContextWrapper(final ContextWrapperImpl contextWrapper);

    /**
     * StringsService is served by the ContextWrapper itself, which the binding above maps in turn
     * to ContextWrapperImpl, so both requests end at ContextWrapperImpl.
     */
    public abstract StringsService bindStringsService(final ContextWrapper contextWrapper);

    public abstract HardeningManager bindHardeningManager(final HardeningManager hardeningManager);

    public abstract SplitStrategy bindSplitStrategy(final SplitStrategyImpl splitStrategy);

    public abstract AppReviewHelper bindAppReviewHelper(final AppReviewHelperImpl appReviewHelper);

    public abstract AccountService bindAccount(final AccountServiceImpl accountService);
    public abstract LibraryOperationProcessorDelegate bindLibraryOperationProcessorDelegate(final LibraryOperationProcessorDelegate libraryOperationProcessorDelegate);
    public abstract AnalyticsService bindanalyticsService(final AnalyticsServiceImpl analyticsService);


    public abstract SecureService bindSigningService(final SecureService securityService);

    public abstract SecureService bindTokenService(final SecureService securityService);

    public abstract UnloadService bindUnloadService(final UnloadServiceImpl unloadService);

    public abstract UofRegistrationService bindUOFRegistrationService(
            final UofRegistrationServiceImpl UofRegistrationServiceImpl);

    public abstract DevicePairingService bindDevicePairingService(
            final DevicePairingServiceImpl devicePairingServiceImpl);

    public abstract LoginDataProvider bindReboardingLoginDataProvider(final ReboardingLoginDataProviderImpl loginDataProviderImpl);

    public abstract LoginDataProvider bindOnboardingLoginDataProvider(final OnboardingLoginDataProviderImpl onboardingLoginDataProvider);

    public abstract Object bindMelrivelLibraryFactoryWrapper(final Object melrivelLibraryFactoryWrapper);
    public abstract BiometricService bindBiometricService(final BiometricServiceImpl biometricService);
    public abstract AppUpdateService bindAppUpdateService(final AppUpdateServiceImpl appUpdateService);
    public abstract DeviceConfigurationsService bindDeviceConfigurationsService(final DeviceConfigManager deviceConfigurationsService);
    public abstract Object bindPinManager(final Object pinManager);
    public abstract Object bindCookieStoreManager( Object cookieStore);

    public abstract Object  bindHardwareBackedKeyStore( Object hardwareBackedKeyStore);
    public abstract Object bindCertificateReplacementService(Object certificateManager);
    public abstract AuthManager bindAuthManager(final AuthManager authManager);
    public abstract Object bindMelrivelHttpClient(final Object melrivelHttpClient);
    /**
     * Uses the application-level context, so the returned manager is not tied to the lifetime of
     * one activity.
     */
    public static BiometricManager provideBiometricManager(@ApplicationContext final Context applicationContext) {
        return BiometricManager.from(applicationContext);
    }

    /**
     * Left package-private; the notification factory in this same package calls it by this name.
     */
    static NotificationManagerCompat notificationManager(@ApplicationContext final Context context) {
        return NotificationManagerCompat.from(context);
    }

    /**
     * The steps run in a fixed order: the store is initialised, then the plain file is opened,
     * then the encrypted file. Only after that is the analytics flag read, because the read uses
     * the encrypted holder's field filled just before. Each call repeats all of this on the
     * holders it is given.
     */
    static ApplicationInitializer createApplicationInitializer(
            @ApplicationContext final Context context,
            final Configuration configuration,
            final PreferencesHolder preferencesHolder,
            final PreferenceStore preferenceStore,
            final EncryptedPreferencesHolder encryptedSharedPreferencesHolder,
            final AnalyticsService analyticsService
    ) {
        final ApplicationInitializer initializer = new ApplicationInitializer(
                configuration,
                preferencesHolder,
                preferenceStore,
                encryptedSharedPreferencesHolder,
                analyticsService
        );
        initializer.preferenceStore.initialize(initializer.configuration);
        // Opens the plain and the encrypted preference files, then applies the stored analytics setting.
        final PreferencesHolder plainPreferences = initializer.preferencesHolder;
        // The file name depends on the configuration, so a suffix "x" gives "melrivel.preferences_x".
        // Changing the name or the suffix points at a different file, and values already saved are
        // not found.
        final String preferencesName = "melrivel.preferences_" + plainPreferences.configuration.getPreferencesSuffix();
        // Mode 0 is Android's private mode, so the file stays private to the app. The opened file
        // goes into the holder's own field, so every user of this same holder object sees it once
        // this method has run.
        plainPreferences.sharedPreferences = plainPreferences.context.getSharedPreferences(preferencesName, 0);
        final EncryptedPreferencesHolder encryptedPreferences = initializer.encryptedPreferencesHolder;
        // The encrypted file gets a fixed name with no configuration suffix, so the same name is
        // requested whichever configuration is active.
        encryptedPreferences.sharedPreferences = encryptedPreferences.preferencesFactory.create("common_encrypted_shared_prefs");
        final AnalyticsService initializerAnalytics = initializer.analyticsService;
        // This is the same holder as encryptedPreferences above, so the lookup below reads the
        // encrypted file just opened, not the plain one.
        final EncryptedPreferencesHolder storedPreferences = initializer.encryptedPreferencesHolder;
        final SettingKey analyticsKey = SettingKey.KEYS.analyticsEnabled;
        // When the key has never been written, the setting's default decides. That default must be
        // a Boolean: the cast throws on any other type and the unboxing throws on null. Example:
        // with no stored value and a default of true, analytics is switched on.
        initializerAnalytics.setAnalyticsEnabled(storedPreferences.sharedPreferences.getBoolean(analyticsKey.key,
                ((Boolean) analyticsKey.defaultValue).booleanValue()));
        // The result is always a newly built object, so the factory's null check never fires for
        // it.
        return initializer;
    }
}
