package ch.melrivel.payment.injection;

import javax.inject.Provider;

import o.AuthManager;
import o.ClockSource;
import o.ConfigRepository;
import o.ErrorMessageResolver;
import o.Factory;
import o.AnalyticsTracker;
import o.NetworkMonitor;
import o.OrdersSyncHandler;
import o.PaymentApi;
import o.PaymentRepository;
import o.PinStorage;
import o.PreferencesStore;
import o.ResourceLoader;
import o.SessionManager;
import o.StringCatalog;
import o.TokenStore;
import o.UserSettings;

/**
 * Builds PaymentViewModelFactory from sixteen providers. Each get() resolves every provider again
 * and returns a new factory, so nothing is cached here.
 */
public final class PaymentViewModelFactory_Factory implements Factory<PaymentViewModelFactory> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentApi> paymentApiProvider;

  private final Provider<PinStorage> pinStorageProvider;

  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<ClockSource> clockSourceProvider;

  /**
   * This field is typed Object, so the compiler cannot check what it supplies; it is passed
   * through as the sixth constructor argument.
   */
  private final Provider<Object> objectProvider;

  private final Provider<ResourceLoader> resourceLoaderProvider;

  private final Provider<ErrorMessageResolver> errorMessageResolverProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PreferencesStore> preferencesStoreProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<OrdersSyncHandler> ordersSyncHandlerProvider;

  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<StringCatalog> stringCatalogProvider;

  /**
   * The parameter order must match the field assignments below and the argument order in
   * newInstance. Swapping two providers of the same type would still compile but would wire them
   * wrongly.
   */
  public PaymentViewModelFactory_Factory(Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentApi> paymentApiProvider, Provider<PinStorage> pinStorageProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<ClockSource> clockSourceProvider,
      Provider<Object> externalTermsNavigatorProvider,
      Provider<ResourceLoader> resourceLoaderProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OrdersSyncHandler> ordersSyncHandlerProvider, Provider<UserSettings> userSettingsProvider,
      Provider<StringCatalog> stringCatalogProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentApiProvider = paymentApiProvider;
    this.pinStorageProvider = pinStorageProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.clockSourceProvider = clockSourceProvider;
    // The externalTermsNavigator parameter is stored under the name objectProvider; it is the same
    // provider.
    this.objectProvider = externalTermsNavigatorProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
    this.errorMessageResolverProvider = errorMessageResolverProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.ordersSyncHandlerProvider=ordersSyncHandlerProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.stringCatalogProvider = stringCatalogProvider;

  }

  @Override
  public final PaymentViewModelFactory get() {
    // The argument order must follow the newInstance signature exactly, especially around the
    // untyped sixth argument.
    return newInstance(paymentRepositoryProvider.get(), paymentApiProvider.get(), pinStorageProvider.get(), tokenStoreProvider.get(), clockSourceProvider.get(), objectProvider.get(), resourceLoaderProvider.get(), errorMessageResolverProvider.get(), analyticsTrackerProvider.get(), preferencesStoreProvider.get(), networkMonitorProvider.get(), configRepositoryProvider.get(), sessionManagerProvider.get(), ordersSyncHandlerProvider.get(), userSettingsProvider.get(), stringCatalogProvider.get());
  }

  /**
   * Static entry point equal to the constructor, so callers do not depend on the constructor
   * directly.
   */
  public static PaymentViewModelFactory_Factory create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentApi> paymentApiProvider, Provider<PinStorage> pinStorageProvider,
      Provider<TokenStore> tokenStoreProvider, Provider<ClockSource> clockSourceProvider,
      Provider<Object> externalTermsNavigatorProvider, Provider<ResourceLoader> resourceLoaderProvider,
      Provider<ErrorMessageResolver> errorMessageResolverProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PreferencesStore> preferencesStoreProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<OrdersSyncHandler> ordersSyncHandlerProvider, Provider<UserSettings> userSettingsProvider,
      Provider<StringCatalog> stringCatalogProvider) {

    return new PaymentViewModelFactory_Factory(paymentRepositoryProvider, paymentApiProvider, pinStorageProvider, tokenStoreProvider, clockSourceProvider, externalTermsNavigatorProvider, resourceLoaderProvider, errorMessageResolverProvider, analyticsTrackerProvider, preferencesStoreProvider, networkMonitorProvider, configRepositoryProvider, sessionManagerProvider, ordersSyncHandlerProvider, userSettingsProvider, stringCatalogProvider);
  }

  /**
   * Builds the factory from already-resolved instances without going through providers, for
   * example when the caller has the values in hand.
   */
  public static PaymentViewModelFactory newInstance(PaymentRepository paymentRepository,
      PaymentApi paymentApi, PinStorage pinStorage, TokenStore tokenStore,
      ClockSource clockSource, Object externalTermsNavigator,
      ResourceLoader resourceLoader, ErrorMessageResolver errorMessageResolver,
      AnalyticsTracker analyticsTracker, PreferencesStore preferencesStore,
      NetworkMonitor networkMonitor, ConfigRepository configRepository,
      SessionManager sessionManager, OrdersSyncHandler ordersSyncHandler, UserSettings userSettings,
      StringCatalog stringCatalog) {
    return new PaymentViewModelFactory(paymentRepository, paymentApi, pinStorage, tokenStore, clockSource, externalTermsNavigator, resourceLoader, errorMessageResolver, analyticsTracker, preferencesStore, networkMonitor, configRepository, sessionManager, ordersSyncHandler, userSettings, stringCatalog);
  }
}
