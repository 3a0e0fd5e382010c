/*
 * Builds PaymentViewModelFactory instances from sixteen providers. The constructor, or the static
 * create that simply calls it, stores one provider per dependency. Each get() asks every provider
 * for its value in a fixed order and hands the sixteen results to newInstance, which calls the
 * PaymentViewModelFactory constructor with them in the same positions. Nothing is cached here, so
 * every get() yields a new PaymentViewModelFactory; whether its dependencies are fresh or shared
 * is up to each provider.
 */
package ch.melrivel.payment.injection;

import javax.inject.Provider;

import common.AnalyticsService;
import common.BeaconPairingTimeoutHelper;
import common.BluetoothHelperService;
import common.BnplService;
import common.ConfirmationStatusIconFactory;
import common.Configuration;
import common.DateTimeWrapper;
import common.EncryptedPreferencesManager;
import common.LiveDataBus;
import common.MarketingMessageHelper;
import common.RemoteConfigurationServiceHelper;
import common.SigningService;

import o.ErrorMessageResolver;
import dagger.internal.Factory;
import o.MerchantHeaderBuilder;
import o.OrdersSyncHandler;

public final class PaymentViewModelFactory_Factory implements Factory<PaymentViewModelFactory> {
  private final Provider<RemoteConfigurationServiceHelper> remoteConfigurationServiceHelperProvider;

  private final Provider<LiveDataBus> liveDataBusProvider;

  private final Provider<BluetoothHelperService> bluetoothHelperServiceProvider;

  private final Provider<BeaconPairingTimeoutHelper> beaconPairingTimeoutHelperProvider;

  private final Provider<DateTimeWrapper> dateTimeWrapperProvider;

  /**
   * Typed only as Object, so any value fits; its result becomes the sixth constructor argument and
   * is filled from the parameter named externalTermsNavigatorProvider.
   */
  private final Provider<Object> objectProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<ErrorMessageResolver> errorKeyToMessageResolverProvider;

  private final Provider<SigningService> signingServiceProvider;

  private final Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  private final Provider<MarketingMessageHelper> marketingMessageHelperProvider;

  private final Provider<ConfirmationStatusIconFactory> confirmationStatusIconFactoryProvider;

  /**
   * Supplies a MerchantHeaderBuilder, which becomes the thirteenth constructor argument.
   */
  private final Provider<MerchantHeaderBuilder> merchantHeaderPresenterProvider;

  /**
   * Supplies an OrdersSyncHandler, which becomes the fourteenth constructor argument.
   */
  private final Provider<OrdersSyncHandler> transactionsAndBalanceUpdateServiceProvider;

  private final Provider<BnplService> bnplServiceProvider;

  private final Provider<Configuration> configurationProvider;

  /**
   * Only stores the providers; none is called here. A provider whose own dependencies are not yet
   * ready can therefore be passed in, and it is first resolved when get() runs.
   */
  public PaymentViewModelFactory_Factory(Provider<RemoteConfigurationServiceHelper> remoteConfigurationServiceHelperProvider,
      Provider<LiveDataBus> liveDataBusProvider, Provider<BluetoothHelperService> bluetoothHelperServiceProvider,
      Provider<BeaconPairingTimeoutHelper> beaconPairingTimeoutHelperProvider, Provider<DateTimeWrapper> dateTimeWrapperProvider,
      Provider<Object> externalTermsNavigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorMessageResolver> errorKeyToMessageResolverProvider,
      Provider<SigningService> signingServiceProvider,
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider,
      Provider<MarketingMessageHelper> marketingMessageHelperProvider,
      Provider<ConfirmationStatusIconFactory> confirmationStatusIconFactoryProvider,
      Provider<MerchantHeaderBuilder> merchantHeaderPresenterProvider,
      Provider<OrdersSyncHandler> transactionsAndBalanceUpdateServiceProvider, Provider<BnplService> bnplServiceProvider,
      Provider<Configuration> configurationProvider) {
    this.remoteConfigurationServiceHelperProvider = remoteConfigurationServiceHelperProvider;
    this.liveDataBusProvider = liveDataBusProvider;
    this.bluetoothHelperServiceProvider = bluetoothHelperServiceProvider;
    this.beaconPairingTimeoutHelperProvider = beaconPairingTimeoutHelperProvider;
    this.dateTimeWrapperProvider = dateTimeWrapperProvider;
    // The sixth provider arrives as externalTermsNavigatorProvider but is kept in objectProvider;
    // get() reads it back from there.
    this.objectProvider = externalTermsNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.errorKeyToMessageResolverProvider = errorKeyToMessageResolverProvider;
    this.signingServiceProvider = signingServiceProvider;
    this.encryptedPreferencesManagerProvider = encryptedPreferencesManagerProvider;
    this.marketingMessageHelperProvider = marketingMessageHelperProvider;
    this.confirmationStatusIconFactoryProvider = confirmationStatusIconFactoryProvider;
    this.merchantHeaderPresenterProvider = merchantHeaderPresenterProvider;
    this.transactionsAndBalanceUpdateServiceProvider=transactionsAndBalanceUpdateServiceProvider;
    this.bnplServiceProvider = bnplServiceProvider;
    this.configurationProvider = configurationProvider;

  }

  @Override
  public final PaymentViewModelFactory get() {
    // Calls each provider's get() exactly once per call, left to right from remote configuration
    // to configuration, so a provider that builds new objects builds one each time. The results go
    // straight to newInstance without any null check, unlike the context factory in this package,
    // which rejects null.
    return newInstance(remoteConfigurationServiceHelperProvider.get(), liveDataBusProvider.get(), bluetoothHelperServiceProvider.get(), beaconPairingTimeoutHelperProvider.get(), dateTimeWrapperProvider.get(), objectProvider.get(), analyticsServiceProvider.get(), errorKeyToMessageResolverProvider.get(), signingServiceProvider.get(), encryptedPreferencesManagerProvider.get(), marketingMessageHelperProvider.get(), confirmationStatusIconFactoryProvider.get(), merchantHeaderPresenterProvider.get(), transactionsAndBalanceUpdateServiceProvider.get(), bnplServiceProvider.get(), configurationProvider.get());
  }

  /**
   * Static entry that forwards its sixteen providers unchanged and in the same order to the
   * constructor. It adds no validation or caching, so two calls give two independent factory
   * objects.
   */
  public static PaymentViewModelFactory_Factory create(
      Provider<RemoteConfigurationServiceHelper> remoteConfigurationServiceHelperProvider,
      Provider<LiveDataBus> liveDataBusProvider, Provider<BluetoothHelperService> bluetoothHelperServiceProvider,
      Provider<BeaconPairingTimeoutHelper> beaconPairingTimeoutHelperProvider, Provider<DateTimeWrapper> dateTimeWrapperProvider,
      Provider<Object> externalTermsNavigatorProvider, Provider<AnalyticsService> analyticsServiceProvider,
      Provider<ErrorMessageResolver> errorKeyToMessageResolverProvider,
      Provider<SigningService> signingServiceProvider,
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider,
      Provider<MarketingMessageHelper> marketingMessageHelperProvider,
      Provider<ConfirmationStatusIconFactory> confirmationStatusIconFactoryProvider,
      Provider<MerchantHeaderBuilder> merchantHeaderPresenterProvider,
      Provider<OrdersSyncHandler> transactionsAndBalanceUpdateServiceProvider, Provider<BnplService> bnplServiceProvider,
      Provider<Configuration> configurationProvider) {

    return new PaymentViewModelFactory_Factory(remoteConfigurationServiceHelperProvider, liveDataBusProvider, bluetoothHelperServiceProvider, beaconPairingTimeoutHelperProvider, dateTimeWrapperProvider, externalTermsNavigatorProvider, analyticsServiceProvider, errorKeyToMessageResolverProvider, signingServiceProvider, encryptedPreferencesManagerProvider, marketingMessageHelperProvider, confirmationStatusIconFactoryProvider, merchantHeaderPresenterProvider, transactionsAndBalanceUpdateServiceProvider, bnplServiceProvider, configurationProvider);
  }

  /**
   * Builds a PaymentViewModelFactory directly from already resolved values, for callers that hold
   * the dependencies rather than providers. Arguments are positional. Because the sixth parameter
   * is Object, any value placed there type-checks, so a misplaced argument in that slot still
   * compiles.
   */
  public static PaymentViewModelFactory newInstance(RemoteConfigurationServiceHelper remoteConfigurationServiceHelper,
      LiveDataBus liveDataBus, BluetoothHelperService bluetoothHelperService, BeaconPairingTimeoutHelper beaconPairingTimeoutHelper,
      DateTimeWrapper dateTimeWrapper, Object externalTermsNavigator,
      AnalyticsService analyticsService, ErrorMessageResolver errorKeyToMessageResolver,
      SigningService signingService, EncryptedPreferencesManager encryptedPreferencesManager,
      MarketingMessageHelper marketingMessageHelper, ConfirmationStatusIconFactory confirmationStatusIconFactory,
      MerchantHeaderBuilder merchantHeaderPresenter, OrdersSyncHandler transactionsAndBalanceUpdateService, BnplService bnplService,
      Configuration configuration) {
    return new PaymentViewModelFactory(remoteConfigurationServiceHelper, liveDataBus, bluetoothHelperService, beaconPairingTimeoutHelper, dateTimeWrapper, externalTermsNavigator, analyticsService, errorKeyToMessageResolver, signingService, encryptedPreferencesManager, marketingMessageHelper, confirmationStatusIconFactory, merchantHeaderPresenter, transactionsAndBalanceUpdateService, bnplService, configuration);
  }
}
