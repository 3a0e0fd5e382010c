/*
 * Lazily builds one instance of each wallet service and wires them together through property
 * reads, so reading one service first constructs whatever it depends on. The single shared object
 * comes from the companion's lazy singleton. Callers must assign context before reading the many
 * properties that call checkInitialized, which otherwise throw MelrivelLibraryException.
 * Properties delegated to MutableLazy are vars, so Kotlin requires their delegate to accept
 * assignment as well as reads. backendService is the hub that most services receive, and
 * clearStoredSession wipes stored preferences and database tables while keeping the database
 * passphrase.
 */
package wallet

import android.content.Context
import androidx.room.Room
import ch.melrivel.walletapp.lib.MelrivelLibraryException
import ch.melrivel.walletapp.lib.commons.util.DispatchQueueHelper
import ch.melrivel.walletapp.lib.modules.coderesolver.CodeResolverModuleException
import ch.melrivel.walletapp.lib.modules.orderprocessing.OrderProcessingModuleException
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException
import ch.melrivel.walletapp.lib.modules.remoteconfiguration.RemoteConfigurationException
import ch.melrivel.walletapp.lib.modules.smartbeacon.exceptions.SmartBeaconModuleException
import ch.melrivel.walletapp.lib.modules.smartbeacon.implementation.exceptions.SmartBeaconInvalidArgumentException
import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase
import ch.melrivel.walletapp.lib.seccore.implementation.factories.SignatureProviderServiceFactory
import kotlinx.coroutines.coroutineScope

/**
 * Central access point for all of the library's services.
 */
class WalletLibrary private constructor() {

    /**
     * Must be set before any property that calls checkInitialized is first read; as a lateinit
     * var, reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Reads backendService when first built, so the wrapper keeps whichever instance
     * backendService holds at that moment.
     */
    val backendSession by lazy {
        checkInitialized()
        BackendServiceWrapper(backendService)
    }

    /**
     * Building this forces orderProcessingService, smartBeaconManager and backendService into
     * existence first, and through orderProcessingService also userOnFileService.
     */
    var paymentService: PaymentService by MutableLazy {
        checkInitialized()
        try {
            PaymentServiceImpl(
                SecureContext(context),
                backendService,
                orderProcessingService,
                smartBeaconManager,
                DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(),
                ResourceProvider(createDefaultMode()))
        }
        catch (e: OrderProcessingModuleException) {
            // Construction failures from the order-processing module are rethrown as the payment
            // module's own argument exception, with the cause kept inside an
            // IllegalArgumentException.
            throw PaymentInvalidArgumentException(IllegalArgumentException(e))
        }
        catch (e: SmartBeaconModuleException) {
            throw PaymentInvalidArgumentException(IllegalArgumentException(e))
        }
    }

    /**
     * Has no checkInitialized call of its own; reading backendService and sessionFlag still runs
     * backendService's check.
     */
    var p2pService: P2PService by MutableLazy {
        val backend = backendService
        TimeProvider()

        P2PServiceImpl(P2PApi(backend), createDefaultMode(), sessionFlag)
    }

    var orderProcessingService: OrderProcessingService by MutableLazy {
        checkInitialized()
        val relayCompat = OrderRelayCompat(
            backendService,
            DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(),
            TimeProvider())
        // The relay and its compat helper each get their own main-thread handler from
        // DispatchQueueHelper.
        OrderRelay(
            backendService,
            backendSession,
            DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(),
            relayCompat,
            TimeProvider(),
            userOnFileService)
    }

    var orderService: OrderService by MutableLazy {
        checkInitialized()
        OrderServiceImpl(backendService)
    }

    var backendService: BackendService by MutableLazy {
        checkInitialized()
        BackendServiceImpl(SecureContext(context), BackendEnvironment(), secureContextFactory)
    }

    /**
     * The lambda reads backendService on each call rather than capturing it, so it follows
     * reassignments, but the cast requires the current value to be a BackendServiceImpl.
     */
    val backendServiceProvider by lazy {
        BackendServiceProvider { backendService as BackendServiceImpl }
    }

    /**
     * Built the same way as backendService but held as a separate instance; RemoteConfigApi
     * receives both.
     */
    var unauthorizedBackendServiceScheme: BackendService by MutableLazy {
        checkInitialized()
        BackendServiceImpl(SecureContext(context), BackendEnvironment(), secureContextFactory)
    }

    var codeResolverService: CodeResolverService by MutableLazy {
        checkInitialized()
        try {
            CodeResolverServiceImpl(backendService, ResourceProvider(createDefaultMode()), remoteConfigurationService)
        }
        catch (e: RemoteConfigurationException) {
            // Logs before rethrowing, so the failure is recorded even if the caller swallows the
            // CodeResolverModuleException.
            WalletLogger.error("MelrivelLibraryFactory", e, "Failed to get RemoteConfigurationService")
            throw CodeResolverModuleException("MelrivelLibraryFactory", "Failed to get RemoteConfigurationService", e)
        }
    }

    var signatureProviderService by MutableLazy {
        checkInitialized()
        SignatureProviderServiceFactory.getDefaultSignatureProviderService(SecureContext(context), secureContextFactory)
    }

    var smartBeaconManager: SmartBeaconManager by MutableLazy {
        checkInitialized()
        try {
            val backend = backendService
            val secureContext = SecureContext(context)
            val beaconCounter = SmartBeaconCounter()
            // Read only so that the lazy BeaconMonitor is created before the manager is built.
            beaconMonitor
            SmartBeaconManagerImpl(
                backend,
                secureContext,
                beaconCounter,
                remoteConfigurationService,
                SmartBeaconGroup(),
                mobileMarketingAux
            )
        }
        catch (e: RemoteConfigurationException) {
            throw SmartBeaconInvalidArgumentException(e)
        }
    }

    val beaconMonitor by lazy {
        checkInitialized()
        BeaconMonitor()
    }

    var remoteConfigurationService: RemoteConfigurationService by MutableLazy {
        checkInitialized()
        // RemoteConfigPreferences.instance is shared statically; it is created here on first need,
        // and clearStoredSession does the same check.
        if (RemoteConfigPreferences.instance == null) {
            RemoteConfigPreferences.instance = RemoteConfigPreferences(context)
        }
        val configCache = RemoteConfigCache(RemoteConfigPreferences.instance)
        val configApi = RemoteConfigApi(backendService, unauthorizedBackendServiceScheme, TimeProvider())

        // version() passes the companion's fixed library version string to the service.
        RemoteConfigurationServiceImpl(configCache, configApi, version(), SecureContext(context))
    }

    var loyaltyService: LoyaltyService by MutableLazy {
        LoyaltyServiceImpl(backendService, backendServiceProvider)
    }

    val localCache by lazy {
        LocalCache(CacheStorage())
    }

    /**
     * Reads context directly, so the check in backendService does not run before
     * SecureContext(context) is evaluated.
     */
    var mobileMarketingService: MobileMarketingService by MutableLazy {
        val marketingSettings = MarketingSettings(
            MarketingPreferences(SecureContext(context), MarketingIdGenerator()))
        val eventQueue = MarketingEventQueue()
        val eventDispatcher = MarketingEventDispatcher()

        MobileMarketingServiceImpl(
            backendService,
            marketingSettings,
            defaultModeHolder,
            eventQueue,
            eventDispatcher,
            TimeProvider(),
            backendServiceProvider)
    }

    val unauthorizedBackendService by lazy {
        val secureContext = SecureContext(context)
        val codeResolver = codeResolverService
        val payment = paymentService
        // Read only to force the lazy LocalCache into existence before this service is built.
        localCache

        UnauthorizedBackendService(
            secureContext,
            codeResolver,
            payment,
            userOnFileService,
            RequestFactory(),
            TimeProvider(),
            emptyArray<RequestInterceptor>()
        )
    }

    var userOnFileService: UserOnFileService by MutableLazy {
        val userOnFileRelay = UserOnFileRelay(
            backendService,
            DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(),
            TimeProvider())

        UserOnFileServiceImpl(
            UserOnFileApi(backendService),
            UserOnFileMapper(),
            userOnFileRelay,
            DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(),
            TimeProvider()
        )
    }

    val mobileMarketingAux by lazy {
        checkInitialized()
        BeaconStore(context)
    }

    val defaultModeHolder by lazy {
        checkInitialized()
        DefaultModeHolder(context, DispatchQueueHelper.MAIN_THREAD.getNewHandlerInstance(), DefaultModeFilter())
    }

    val remoteLogStore by lazy {
        RemoteLogStore(SecureContext(context))
    }

    var remoteLoggingService: RemoteLoggingService by MutableLazy {
        val logStore = remoteLogStore
        val backend = backendService

        RemoteLoggingServiceImpl(logStore, backend)
    }

    val sessionFlagHolder by lazy {
        SessionFlagHolder(backendService)
    }

    val sessionFlag by lazy {
        SessionFlag(backendService, SessionFlagStore(backendService, TimeProvider()))
    }

    val sessionState by lazy {
        checkInitialized()
        SessionStateTracker(backendServiceProvider)
    }

    val receiveContent by lazy {
        checkInitialized()
        ContentReceiver(backendServiceProvider)
    }

    val onDropHelper by lazy {
        checkInitialized()
        DropHandler(backendServiceProvider)
    }

    /**
     * The same encrypted store holds transaction-history state and, under the key twl_db_password,
     * the value the database factory is given.
     */
    private val encryptedPreferences by lazy {
        checkInitialized()
        EncryptedPrefsFactory(context).create("twl_encrypted_shared_prefs")
    }

    val transactionHistory by lazy {
        checkInitialized()
        // A single holder is shared by the synchronizer and the history service, so both work
        // against the same database instance.
        val databaseHolder = TwlDatabaseHolder(twlDatabase)
        TransactionHistoryService(
            TransactionSynchronizer(
                orderService,
                databaseHolder,
                encryptedPreferences,
                TransactionMapper(DateFormatter())),
            databaseHolder,
            encryptedPreferences)
    }

    val transactionRepository by lazy {
        TransactionRepository(twlDatabase)
    }

    /**
     * Opened with the support factory from DatabaseKeys, built from PassphraseProvider and the
     * encrypted preferences under twl_db_password.
     */
    var twlDatabase: TwlDatabase by MutableLazy {
        checkInitialized()

        val factory = DatabaseKeys.createSupportFactory(PassphraseProvider(), encryptedPreferences, "twl_db_password")

        Room.databaseBuilder(
            context.applicationContext,
            TwlDatabase::class.java,
            "TWLDatabase.db"
        )
            .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6)
            .openHelperFactory(factory)
            .build()
    }

    val secureContextFactory by lazy {
        SecureContextFactory()
    }

    /**
     * Every service that calls this throws MelrivelLibraryException until context has been assigned.
     */
    private fun checkInitialized() {
        if (!::context.isInitialized) {
            throw MelrivelLibraryException(IllegalStateException("MELRIVEL Library not initialized."))
        }
    }

    /**
     * Clears the remote configuration preferences, the encrypted preferences except the database
     * password, and all database tables.
     */
    suspend fun clearStoredSession() = coroutineScope {
        // Same on-demand creation as in remoteConfigurationService, so clearing works even if that
        // service was never read.
        if (RemoteConfigPreferences.instance == null) {
            RemoteConfigPreferences.instance = RemoteConfigPreferences(context)
        }
        // commit writes synchronously, so the cleared preferences are on disk before the next step
        // runs.
        RemoteConfigPreferences.instance.preferences.edit().clear().commit()

        // Saved before the clear so it can be written back; losing it would leave the database
        // factory without the value it was built from.
        val databasePassword = encryptedPreferences.getString("twl_db_password", null)

        encryptedPreferences.edit().apply {
            clear()
            putString("twl_db_password", databasePassword)
            commit()
        }
        // Empties every table but keeps the database file and schema, unlike a destructive
        // migration.
        twlDatabase.clearAllTables()
    }

    companion object {
        /**
         * The lazy delegate creates the instance on first getInstance call; the private
         * constructor keeps other code from making more.
         */
        private val instance: WalletLibrary by lazy {
            WalletLibrary()
        }

        fun getInstance() = instance
        fun version() = "35.1.0.38"

        /**
         * Returns a new DefaultMode on each call, so every service that calls it gets its own
         * instance.
         */
        private fun createDefaultMode() = DefaultMode()
    }
}
