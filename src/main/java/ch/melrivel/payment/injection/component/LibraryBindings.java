package ch.melrivel.payment.injection.component;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.AppContextHolder;

import ch.melrivel.blepairing.BLEBeaconDetectionServiceImpl;
import ch.melrivel.blepairing.BLEBeaconPairingServiceImpl;
import ch.melrivel.walletapp.lib.modules.transactionhistory.room.TwlDatabase;

import common.SqlCipherHelper;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.DialogStateHolder;
import o.ErrorMessageResolverFactory;
import o.EventLogger;
import o.ErrorMessageResolver;
import o.HintFormatter;
import o.ImageLoaderConfig;
import o.LoyaltySubscriptionDaoBase;
import o.MessageDialogBuilder;
import o.OperationController;
import o.OrderStateRules;
import o.PaymentSigner;
import o.RatingConfig;
import o.TransactionHistoryMapper;
import o.TransactionListRepository;
import o.TransactionRepository;

import wallet.CodeResolverServiceImpl;
import wallet.OrderServiceImpl;
import wallet.PaymentServiceImpl;

/**
 * The library part's bindings: the wallet library services (MelrivelLibraryModule, Room, security library), with the subcomponents that inject them.
 */
final class LibraryBindings {
    private final DaggerApplicationComponent component;

    /** The library's own preference file, which keeps the TWL database's passphrase. */
    final Provider<SharedPreferences> libraryPreferencesProvider;

    /**
     * The library's cache database, opened as wallet.WalletLibrary.twlDatabase opens it (MelrivelLibraryModule
     * reads it from the library through the hidden lookup ClassResolver, whose table is not in the tree): one
     * database for every DAO, its passphrase made once and kept in the library's preferences.
     */
    final Provider<TwlDatabase> twlDatabaseProvider;

    final Provider<LoyaltySubscriptionDaoBase> loyaltySubscriptionDaoProvider;

    /** The smart beacon scan; the app's foreground state it follows is counted from then on. */
    final Provider<BLEBeaconDetectionServiceImpl> beaconDetectionProvider;

    /** The smart beacon pairing: it pairs with the beacon the scan finds closest. */
    final Provider<BLEBeaconPairingServiceImpl> beaconPairingProvider;

    /** The library's code resolver: codes go to the scheme backend. */
    final Provider<CodeResolverServiceImpl> codeResolverProvider;

    /**
     * The library's payment module: the payment a code started, confirmed or cancelled with the scheme backend;
     * it reports to the app's payment service listener.
     */
    final Provider<PaymentServiceImpl> paymentServiceProvider;

    /**
     * The library's operation control: a code is resolved unless a module's operation is running, and the
     * resolved payment goes to the payment module (merchant connections to a stand-in: the user-on-file
     * module is not in the tree).
     */
    final Provider<OperationController> operationControllerProvider;

    /**
     * The transaction store (the TWL database's order groups and entries), as wallet.WalletLibrary builds its
     * transaction history: filled from the scheme backend's order list through the library's order service.
     */
    final Provider<TransactionListRepository> transactionStoreLoaderProvider;

    /**
     * The screens' dialog helper (the tree's o.DialogHelper, under the names common.DialogHelper and
     * core.DialogHelper that the screens import), a new one for each screen as its @Inject constructor
     * makes it: texts from the app's resources, error keys resolved to their messages. Its o.Completion is
     * implemented nowhere and the helper never calls it.
     */
    final Provider<core.DialogHelper> dialogHelperProvider;

    /** The security dialog handler's dialog helper (o.MessageDialogBuilder), made the same way. */
    final Provider<MessageDialogBuilder> messageDialogBuilderProvider;

    LibraryBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.dialogHelperProvider = () -> new core.DialogHelper(dialogResources(), dialogErrorMessages(), null,
                new HintFormatter(), component.start.handlerProvider.get(), new RatingConfig(), new DialogStateHolder());
        this.messageDialogBuilderProvider = () -> new MessageDialogBuilder(dialogResources(), dialogErrorMessages(), null,
                new HintFormatter(), component.start.handlerProvider.get(), new RatingConfig(), new DialogStateHolder());
        this.libraryPreferencesProvider = DoubleCheck.provider(() -> component.security.encryptedSharedPreferencesFactoryProvider.get()
                .create("twl_encrypted_shared_prefs"));
        this.twlDatabaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(
                        component.contextProvider.get().getApplicationContext(), TwlDatabase.class, "TWLDatabase.db")
                .fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6)
                .openHelperFactory((SupportSQLiteOpenHelper.Factory) SqlCipherHelper.createOpenHelperFactory(
                        component.security.encryptionHelperProvider.get(), libraryPreferencesProvider.get(), "twl_db_password"))
                .build());
        this.loyaltySubscriptionDaoProvider = () -> twlDatabaseProvider.get().loyaltySubscriptionDao();
        this.beaconDetectionProvider = DoubleCheck.provider(() -> {
            Application application = (Application) component.contextProvider.get().getApplicationContext();
            return new BLEBeaconDetectionServiceImpl(application, EventLogger.getInstance(application));
        });
        this.beaconPairingProvider = DoubleCheck.provider(() -> new BLEBeaconPairingServiceImpl(
                component.contextProvider.get().getApplicationContext(), beaconDetectionProvider.get(), EventLogger.getInstance(component.contextProvider.get())));
        this.codeResolverProvider = DoubleCheck.provider(() -> new CodeResolverServiceImpl(
                component.backend.schemeSmartphoneServiceProvider.get()));
        this.paymentServiceProvider = DoubleCheck.provider(() -> {
            PaymentServiceImpl paymentService = new PaymentServiceImpl(
                    component.backend.schemeSmartphoneServiceProvider.get(), new PaymentSigner(null));
            paymentService.setListener(component.payment.defaultPaymentServiceListenerProvider.get());
            return paymentService;
        });
        this.operationControllerProvider = DoubleCheck.provider(() -> new OperationController(
                new AppContextHolder(component.contextProvider.get()), codeResolverProvider.get(),
                paymentServiceProvider.get(), component.backend.uofRegistrationManagerProvider.get(), null, null));
        this.transactionStoreLoaderProvider = DoubleCheck.provider(() -> new TransactionListRepository(
                new OrderServiceImpl(component.backend.schemeSmartphoneServiceProvider.get()),
                new TransactionRepository(twlDatabaseProvider.get()), libraryPreferencesProvider.get(),
                new TransactionHistoryMapper(OrderStateRules.INSTANCE)));
    }

    private ResourceProvider dialogResources() {
        return new ResourceProvider(component.contextProvider.get());
    }

    private ErrorMessageResolver dialogErrorMessages() {
        return (ErrorMessageResolver) ErrorMessageResolverFactory.create(() -> new ImageLoaderConfig.ContextStrings(component.contextProvider.get())).get();
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        PaymentTypePagesInjection.addInjectorFactories(component, factories);
    }
}
