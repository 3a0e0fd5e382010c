package ch.melrivel.payment.injection.component;


import android.app.Application;
import android.content.Context;

import app.AppEnvironment;
import app.AppLifecycleService;
import app.AppStartChecks;
import app.BackendConfig;
import app.BackendServiceImpl;
import app.BaseUrlResolver;
import app.BuildConfigInfo;
import app.ClientContext;
import app.CsrSigner;
import app.DefaultAppUpdateService;
import app.DownloadHandler;
import app.ProductionBackendConfigFactory;
import app.RemoteConfigManager;
import app.RemoteConfigurationStore;
import app.SdkStorage;
import app.UofRegistrationManager;
import app.UofRegistrationMonitor;

import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.implementation.exceptions.RemoteConfigurationInvalidArgumentException;
import ch.melrivel.payment.injection.applicationscoped.modules.IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideBackendServiceFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideIssuerBackendServiceFactoryFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideSchemeBackendServiceFactoryFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory;
import ch.melrivel.payment.injection.applicationscoped.modules.NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory;

import ch.bcv.melrivel.R;
import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import common.BackendServiceOptions;
import common.EncryptedPreferencesManager;
import common.NetworkServiceFactory;
import common.RedirectSchemeService;
import common.SchemeBackendServiceConfiguration;
import common.SessionExpiredListener;

import core.AppServices;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.net.CookieManager;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Provider;

import o.AnimatedStateViewModel;
import o.AppLogger;
import o.NotificationApi;
import o.NotificationModuleImpl;
import o.CaptureSource;
import o.OrdersSyncHandler;
import o.OrdersSyncHandlerFactory;
import o.TransactionHistory;
import o.TransactionHistoryRepository;
import o.TransactionRepository;
import o.WalletOrders;
import o.ViewModelFactory;
import o.TimeoutConfig;
import o.BackendService;
import o.BackendSettings;
import o.Configuration;
import o.ConnectionConfig;
import o.ServerClock;
import o.ImageDownloader;
import o.ConfigurationImpl;
import o.EncryptedPreferencesHolder;
import o.PreferencesHolder;
import o.IssuerBackendConfiguration;
import o.IssuerSettings;

/**
 * The backend part's bindings: the backend clients and networking (scheme and issuer APIs, base URLs), with the subcomponents that inject them.
 */
final class BackendBindings {
    private final DaggerApplicationComponent component;

    /** The build's backend settings: base URLs and request timeout. */
    final Provider<BackendConfig> backendConfigProvider;

    /** @ApplicationScoped in IssuerSpecificApplicationScopedBindingModule. */
    final Provider<Object> hardeningConfigProvider;

    /** Application.ActivityLifecycleCallbacks (bindAppLifecycleService), registered on the application. */
    final Provider<AppLifecycleService> appLifecycleServiceProvider;

    /** @ApplicationScoped: the base URLs; its customBaseUrl points both backends elsewhere. */
    final Provider<BaseUrlResolver> baseUrlResolverProvider;

    /** @ApplicationScoped; bound to Configuration by ConfigurationModule. */
    final Provider<Configuration> configurationProvider;

    final Provider<BackendService> backendServiceProvider;

    /** @ApplicationScoped in IssuerSpecificApplicationScopedBindingModule. */
    final Provider<IssuerBackendConfiguration> issuerBackendConfigurationProvider;

    final Provider<NetworkServiceFactory> issuerServiceFactoryProvider;

    /** The scheme API with the session (a refused session reaches the session-expired listener). */
    final Provider<NetworkServiceFactory> schemeServiceFactoryProvider;

    /** The scheme API without the session (registration, sign-in). */
    final Provider<NetworkServiceFactory> unauthorizedSchemeServiceFactoryProvider;

    final Provider<ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService> schemeSmartphoneServiceProvider;
    final Provider<ch.melrivel.scheme.sdk.retrofit.api.ActivenotificationNetworkService> activenotificationServiceProvider;
    final Provider<ch.melrivel.scheme.sdk.retrofit.api.ConfigurationNetworkService> configurationServiceProvider;
    final Provider<ch.melrivel.scheme.sdk.retrofit.api.FileNetworkService> schemeFileServiceProvider;
    final Provider<ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService> issuerSmartphoneServiceProvider;
    final Provider<ch.melrivel.issuing.walletapp.retrofit.api.PaymentAuthenticationNetworkService> paymentAuthenticationServiceProvider;
    final Provider<ch.melrivel.issuing.walletapp.retrofit.api.FileNetworkService> issuerFileServiceProvider;
    final Provider<ch.melrivel.issuing.walletapp.retrofit.api.RefdataNetworkService> refdataServiceProvider;

    /** @ApplicationScoped: the wallet's newest orders and balance, and their sync. */
    /** The walletapp library's HTTP stack, against the scheme backend. */
    final Provider<BackendServiceImpl> walletBackendServiceProvider;
    final Provider<WalletOrders> walletOrdersProvider;
    final Provider<OrdersSyncHandler> ordersSyncHandlerProvider;
    /** The user-on-file module: registers the wallet with a merchant (a merchant-connection code), on the walletapp stack. */
    final Provider<UofRegistrationManager> uofRegistrationManagerProvider;
    /** A new monitor of a UOF registration's state: polls with its own handler (stopping clears it) and the backend's polling settings. */
    final Provider<UofRegistrationMonitor> uofRegistrationMonitorProvider;
    /** The notification module: the push listeners scheme pushes are offered to, and the push notification settings. */
    final Provider<NotificationApi> notificationModuleProvider;
    /**
     * The library's transaction history, as wallet.WalletLibrary builds it: the transaction store, loaded from the
     * scheme backend's order list by the store's loader as the history pages through it.
     */
    final Provider<TransactionHistory> transactionHistoryProvider;

    @SuppressWarnings("unchecked")
    BackendBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.backendConfigProvider = ProductionBackendConfigFactory.create(component.contextProvider);
        this.hardeningConfigProvider = DoubleCheck.provider(
                IssuerSpecificApplicationScopedBindingModule_ProvideHardeningConfigFactory.create());
        this.appLifecycleServiceProvider = DoubleCheck.provider(
                () -> new AppLifecycleService(component.contextProvider.get()));
        // Made with the graph, so it sees the first activity start; the beacon services count the app's screens through it.
        AppServices.instance.appLifecycle = appLifecycleServiceProvider.get();
        this.baseUrlResolverProvider = DoubleCheck.provider(() -> new BaseUrlResolver(component.contextProvider.get(),
                appLifecycleServiceProvider.get(), new BuildConfigInfo(backendConfigProvider.get())));
        this.configurationProvider = DoubleCheck.provider(
                () -> new ConfigurationImpl(baseUrlResolverProvider.get(), backendConfigProvider.get()));
        Provider<BackendService> backendService = NetworkingModule_ProvideBackendServiceFactory.create(
                component.contextProvider, configurationProvider, () -> new BackendSettings(baseUrlResolverProvider.get()));
        this.backendServiceProvider = DoubleCheck.provider(backendService);
        // Stand-ins: the CA certificates and the PIN manager are not in the tree; the issuer
        // service factory does not read them.
        Object caContent = new Object();
        Object pinManager = new Object();
        this.issuerBackendConfigurationProvider = DoubleCheck.provider(
                IssuerSpecificApplicationScopedBindingModule_ProvideIssuerBackendConfigurationFactory.create(
                        () -> caContent, () -> pinManager, hardeningConfigProvider, configurationProvider, IssuerSettings::new));
        this.issuerServiceFactoryProvider = (Provider<NetworkServiceFactory>) (Provider<?>) DoubleCheck.provider(
                NetworkingModule_ProvideIssuerBackendServiceFactoryFactory.create(
                        issuerBackendConfigurationProvider, backendServiceProvider));

        // Stand-ins: the app's own, OAuth2 and backend-token service factories are not in the
        // tree; each builds the scheme API's services without the session.
        Provider<Object> tokenServiceFactory = () -> new NetworkServiceFactory() {
            @Override
            public <S> S create(Class<S> service) {
                return backendServiceProvider.get().create(BaseUrlType.SCHEME, service, Collections.emptyList());
            }
        };
        // Stand-in: the app's reaction to an expired session (sign in again) is not in the tree.
        Provider<SessionExpiredListener> sessionExpiredListener =
                () -> () -> AppLogger.info("business", "The backend refused the session");
        Provider<RedirectSchemeService> redirectSchemeService = () -> new RedirectSchemeService() {
        };
        Provider<BackendServiceOptions> options = () -> new BackendServiceOptions(backendServiceProvider.get());
        Provider<SchemeBackendServiceConfiguration> schemeConfiguration =
                NetworkingModule_ProvideSchemeBackendServiceConfigurationFactory.create(tokenServiceFactory,
                        tokenServiceFactory, tokenServiceFactory, sessionExpiredListener, redirectSchemeService);
        this.schemeServiceFactoryProvider = (Provider<NetworkServiceFactory>) (Provider<?>) DoubleCheck.provider(
                NetworkingModule_ProvideSchemeBackendServiceFactoryFactory.create(schemeConfiguration,
                        tokenServiceFactory, component.contextProvider, sessionExpiredListener, options));
        Provider<SchemeBackendServiceConfiguration> unauthorizedConfiguration =
                NetworkingModule_ProvideUnauthorizedSchemeBackendServiceConfigurationFactory.create(tokenServiceFactory,
                        tokenServiceFactory, tokenServiceFactory, sessionExpiredListener, redirectSchemeService);
        this.unauthorizedSchemeServiceFactoryProvider = (Provider<NetworkServiceFactory>) (Provider<?>) DoubleCheck.provider(
                NetworkingModule_ProvideUnauthorizedSchemeBackendServiceFactoryFactory.create(unauthorizedConfiguration,
                        tokenServiceFactory, component.contextProvider, sessionExpiredListener, options));

        this.schemeSmartphoneServiceProvider = service(schemeServiceFactoryProvider,
                ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService.class);
        this.activenotificationServiceProvider = service(schemeServiceFactoryProvider,
                ch.melrivel.scheme.sdk.retrofit.api.ActivenotificationNetworkService.class);
        this.configurationServiceProvider = service(schemeServiceFactoryProvider,
                ch.melrivel.scheme.sdk.retrofit.api.ConfigurationNetworkService.class);
        this.schemeFileServiceProvider = service(schemeServiceFactoryProvider,
                ch.melrivel.scheme.sdk.retrofit.api.FileNetworkService.class);
        this.issuerSmartphoneServiceProvider = service(issuerServiceFactoryProvider,
                ch.melrivel.issuing.walletapp.retrofit.api.SmartphoneNetworkService.class);
        this.paymentAuthenticationServiceProvider = service(issuerServiceFactoryProvider,
                ch.melrivel.issuing.walletapp.retrofit.api.PaymentAuthenticationNetworkService.class);
        this.issuerFileServiceProvider = service(issuerServiceFactoryProvider,
                ch.melrivel.issuing.walletapp.retrofit.api.FileNetworkService.class);
        this.refdataServiceProvider = service(issuerServiceFactoryProvider,
                ch.melrivel.issuing.walletapp.retrofit.api.RefdataNetworkService.class);
        this.walletBackendServiceProvider = DoubleCheck.provider(() -> {
            BackendServiceImpl service = new BackendServiceImpl(new DownloadHandler(component.contextProvider.get()),
                    new ImageDownloader(Executors.newSingleThreadExecutor()),
                    new ServerClock());
            try {
                service.setConfiguration(new SchemeConnection(configurationProvider));
            } catch (BackendModuleException e) {
                throw new IllegalStateException(e);
            }
            return service;
        });
        this.uofRegistrationMonitorProvider = () -> {
            TimeoutConfig.setResources(component.contextProvider.get().getResources());
            return new UofRegistrationMonitor(walletBackendServiceProvider.get(), component.start.handlerProvider.get(),
                    DispatchQueueHelper.MAIN_THREAD);
        };
        // The manager keeps no endpoint of its own: its requests name their paths.
        this.uofRegistrationManagerProvider = DoubleCheck.provider(() -> new UofRegistrationManager(
                new ClientContext(walletBackendServiceProvider.get()), new CsrSigner(), uofRegistrationMonitorProvider.get(),
                component.start.handlerProvider.get(), null));
        this.transactionHistoryProvider = DoubleCheck.provider(() -> new TransactionHistoryRepository(
                component.library.transactionStoreLoaderProvider.get(), new TransactionRepository(component.library.twlDatabaseProvider.get()),
                component.library.libraryPreferencesProvider.get()));
        this.walletOrdersProvider = DoubleCheck.provider(() -> new WalletOrders(schemeSmartphoneServiceProvider.get(),
                issuerSmartphoneServiceProvider.get(),
                component.contextProvider.get().getString(R.string.pkapp_transactionOverview_header_transactions),
                component.security.preferencesProvider.get().getPreferences(), component.contextProvider.get().getResources(),
                transactionHistoryProvider.get()));
        this.notificationModuleProvider = DoubleCheck.provider(() -> new NotificationModuleImpl(walletBackendServiceProvider.get()));
        // The sync runs while the app is in the foreground: the lifecycle service starts and stops it.
        OrdersSyncHandlerFactory ordersSyncHandlerFactory = OrdersSyncHandlerFactory.create(walletOrdersProvider::get,
                walletOrdersProvider::get, notificationModuleProvider::get, walletOrdersProvider::get, walletOrdersProvider::get);
        this.ordersSyncHandlerProvider = DoubleCheck.provider(() -> {
            OrdersSyncHandler handler = (OrdersSyncHandler) ordersSyncHandlerFactory.get();
            appLifecycleServiceProvider.get().addListener(handler);
            return handler;
        });
    }

    /**
     * The start-up checks (app.AppStartChecks, run as the first screen starts): the update service
     * (app.DefaultAppUpdateService) and the mobile configuration (app.RemoteConfigManager, the
     * library version wallet.WalletLibrary gives it), both over the walletapp HTTP stack; the
     * configuration's smart beacons go to the beacon scan. Called once every area's bindings are made.
     */
    void registerStartChecks() {
        Context context = component.contextProvider.get();
        EncryptedPreferencesManager preferences = new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get());
        RemoteConfigManager remoteConfig;
        try {
            remoteConfig = new RemoteConfigManager(new RemoteConfigurationStore(preferences),
                    new app.BackendSettings(walletBackendServiceProvider.get(), walletBackendServiceProvider.get(), null), "35.1.0.38",
                    new AppEnvironment(context));
        } catch (RemoteConfigurationInvalidArgumentException e) {
            throw new IllegalStateException(e);
        }
        AppStartChecks checks = new AppStartChecks(context, remoteConfig, component.library.beaconDetectionProvider::get, preferences);
        checks.updates = new DefaultAppUpdateService(remoteConfig, preferences, new PreferencesHolder(context), checks, checks,
                new Object(), checks, new SdkStorage(new EncryptedPreferencesManager(
                        new EncryptedPreferencesHolder(component.library.libraryPreferencesProvider.get()))), context);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(checks);
    }

    /** The home screen's transaction section: the wallet's orders and balance, no analytics. */
    AnimatedStateViewModel homeTransactionViewModel() {
        return (AnimatedStateViewModel) ViewModelFactory.create(walletOrdersProvider::get, ordersSyncHandlerProvider::get,
                NoTrackingAnalyticsService::new, () -> new CaptureSource() {
                }).get();
    }

    /**
     * The walletapp library's connection to the scheme backend: the app's scheme base URL (it follows the base-URL
     * setting), 60 s timeouts; no pinning (the CA certificates are not in the tree), no extra headers or cookies.
     */
    private static final class SchemeConnection implements ConnectionConfig {
        private final Provider<Configuration> configuration;

        SchemeConnection(Provider<Configuration> configuration) {
            this.configuration = configuration;
        }

        @Override
        public URL getBaseUrl() {
            try {
                return new URL(configuration.get().getBaseUrl(BaseUrlType.SCHEME));
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Certificate[] getCertificates() {
            return new Certificate[0];
        }

        @Override
        public KeyStore getKeyStore() {
            return null;
        }

        @Override
        public boolean isPinningEnabled() {
            return false;
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public CookieManager getCookieManager() {
            return null;
        }

        @Override
        public int getTimeout() {
            return 60;
        }

        @Override
        public boolean isLoggingEnabled() {
            return false;
        }
    }

    /** One Retrofit service of a backend, made once. */
    private static <S> Provider<S> service(Provider<NetworkServiceFactory> factory, Class<S> type) {
        return DoubleCheck.provider(() -> factory.get().create(type));
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
    }
}
