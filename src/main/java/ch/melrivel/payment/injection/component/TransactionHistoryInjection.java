/*
 * Registers the injectors for the transaction history screen and the pages it opens, one map entry
 * per class, in the map the application component passes in. Each injector sets the instance's
 * fields in place, either from the component's providers or from objects built at that moment, so
 * it has to run before the instance reads them. Pages that share a base go through shared helpers
 * first: the generic page through MarketingScreensInjection, the P2P sender and receiver pages
 * through injectP2PPage, and only then is the page's presenter set. Several injectors call
 * requireContext or requireActivity, so a fragment must already be attached when it is injected.
 */
package ch.melrivel.payment.injection.component;

import android.app.Activity;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModel;

import app.ContextResources;
import app.CustomTabLauncher;
import app.ItemSource;
import app.OrderHistoryRepository;
import app.TransactionDetailP2PReceiverPresenter;
import app.TransactionDetailP2PSenderPresenter;
import app.TransactionHistoryViewModel;

import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailGenericFragment;
import ch.melrivel.payment.ui.activities.transactions.details.fragments.TransactionDetailP2PBaseFragment;
import ch.melrivel.payment.ui.activities.transactions.history.fragments.TransactionHistoryFragmentWithPaging;

import common.BaseIntentHelper;
import common.CommonErrorDialogHelper;
import common.ContactsPermissionHandler;
import common.FragmentOpenHelper;
import common.IntentFactory;

import core.GiftWrappingRepository;
import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Map;

import internal.AppLinkProcessor_Factory;

import javax.inject.Provider;

import o.ContextServiceFactory;
import o.GlideImageLoaderFactory;
import o.ImageProcessor;
import o.P2PResultIntentFactory;
import o.PresenterInjector;
import o.SystemIntentFactory;
import o.TransactionDetailLauncherFragment;
import o.TransactionDetailP2PReceiverFragment;
import o.TransactionDetailP2PSenderFragment;
import o.TransactionDetailGenericPresenter;
import o.TransferDetailFragment;
import o.TransactionDetailLauncherPresenter;
import o.TransactionHistoryActivity;

/**
 * The transaction history screen's injectors: the screen gets what its base asks for and the app's
 * injector for the fragments it hosts; the list gets its view model (the history from the library's
 * transaction store, loaded from the scheme backend's order list 20 to a page); the detail launcher its presenter over the same backend, and
 * the generic (merchant payment) page its presenter, the P2P sender's and receiver's pages theirs. Not bound: the detail image loader, which the
 * generic page's presenter never asks for.
 * P2pTransactionsBindings adds them.
 */
final class TransactionHistoryInjection {
    /**
     * Rows per page of history. The view model gets it through a supplier lambda, so every call
     * returns 20.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private TransactionHistoryInjection() {
    }

    /**
     * Map.put replaces any injector already stored under the same class. If two binding helpers
     * register one class, whichever runs last decides which injector is used.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The cast is there because injectHost takes a NotificationBaseActivity. If the history
        // activity did not extend it, injection would throw ClassCastException.
        factories.put(TransactionHistoryActivity.class, () -> (AndroidInjector.Factory<TransactionHistoryActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(TransactionHistoryFragmentWithPaging.class,
                () -> (AndroidInjector.Factory<TransactionHistoryFragmentWithPaging>) instance -> fragment -> {
                    // The component's dispatching injector is set first so that fragments nested
                    // in the list can be injected through it as well.
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
                    // The single map entry means this factory knows only
                    // TransactionHistoryViewModel. Each call of the entry's provider builds a new
                    // view model, repository and history source from the backend provider.
                    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                            TransactionHistoryViewModel.class,
                            () -> new TransactionHistoryViewModel(
                                    new OrderHistoryRepository(component.backend.transactionHistoryProvider.get()),
                                    () -> PAGE_SIZE, new ItemSource() { }));
                    // The fragment gets its view model through this factory, not by building one
                    // itself.
                    fragment.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
                });
        factories.put(TransactionDetailLauncherFragment.class,
                () -> (AndroidInjector.Factory<TransactionDetailLauncherFragment>) instance -> fragment -> {
                    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
                    // The supplier defers requireContext, but get() is called straight away. The
                    // fragment must therefore already be attached, or requireContext throws
                    // IllegalStateException.
                    fragment.contextWrapper = (ContextResources) ContextServiceFactory.create(() -> fragment.requireContext()).get();
                    // The dialog helper is fetched on the first get(), and DoubleCheck keeps that
                    // instance for the rest of this fragment's life.
                    fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
                    // This helper wraps the library's dialog helper and is built right away,
                    // unlike the lazy one above.
                    fragment.commonErrorDialogHelper = new CommonErrorDialogHelper(component.library.dialogHelperProvider.get());
                    fragment.presenter = new TransactionDetailLauncherPresenter(component.backend.schemeSmartphoneServiceProvider.get());
                });
        // One provider object is shared by two keys. Its injector is typed for
        // TransactionDetailGenericFragment, so any instance injected through the
        // TransferDetailFragment key is treated as that type.
        Provider<AndroidInjector.Factory<?>> genericPage =
                () -> (AndroidInjector.Factory<TransactionDetailGenericFragment>) instance -> fragment -> {
                    // The base fields come first, from the marketing screens' content loader
                    // helper.
                    MarketingScreensInjection.injectContentLoader(component, fragment);
                    // requireActivity throws if the page is not attached.
                    fragment.baseIntentHelper = new BaseIntentHelper(fragment.requireActivity());
                    // The presenter is given the fragment itself, plus resources from the
                    // application context rather than from the activity.
                    fragment.presenter = new TransactionDetailGenericPresenter(fragment, new ResourceProvider(component.contextProvider.get()));
                };
        factories.put(TransactionDetailGenericFragment.class, genericPage);
        // A load's or unload's detail page is the generic detail page, injected as it is.
        factories.put(TransferDetailFragment.class, genericPage);
        // Sender and receiver pages share the base fields from injectP2PPage. They differ only in
        // their presenter, and only the sender's presenter also gets a gift wrapping repository
        // built over the file service.
        factories.put(TransactionDetailP2PSenderFragment.class,
                () -> (AndroidInjector.Factory<TransactionDetailP2PSenderFragment>) instance -> fragment -> {
                    injectP2PPage(component, fragment);
                    // The presenter is set through PresenterInjector rather than through a field,
                    // after the base fields are already in place.
                    PresenterInjector.setPresenter(fragment, new TransactionDetailP2PSenderPresenter(
                            component.backend.schemeSmartphoneServiceProvider.get(), new ResourceProvider(component.contextProvider.get()),
                            new GiftWrappingRepository(component.backend.schemeFileServiceProvider.get()),
                            component.backend.ordersSyncHandlerProvider.get()));
                });
        factories.put(TransactionDetailP2PReceiverFragment.class,
                () -> (AndroidInjector.Factory<TransactionDetailP2PReceiverFragment>) instance -> fragment -> {
                    // The receiver's presenter takes the same backend service, resources and
                    // orders sync handler as the sender's, but no gift wrapping repository.
                    injectP2PPage(component, fragment);
                    PresenterInjector.setPresenter(fragment, new TransactionDetailP2PReceiverPresenter(
                            component.backend.schemeSmartphoneServiceProvider.get(), new ResourceProvider(component.contextProvider.get()),
                            component.backend.ordersSyncHandlerProvider.get()));
                });
    }

    /** What every P2P detail page's base asks for (TransactionDetailPagesInjection's gift page too). */
    static void injectP2PPage(DaggerApplicationComponent component, TransactionDetailP2PBaseFragment<?> fragment) {
        // The activity is read once. Every activity-bound helper below is built on it, and
        // requireActivity throws if the page is detached.
        Activity activity = fragment.requireActivity();
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.fragmentOpenHelper = new FragmentOpenHelper();
        // The processor receives the activity class provider itself, not a resolved value, so it
        // decides when to ask for it.
        fragment.appLinkProcessor = AppLinkProcessor_Factory.newInstance(component.start.activityClassProvider, new CustomTabLauncher(activity));
        fragment.baseIntentHelper = new BaseIntentHelper(activity);
        // As on the detail launcher, the dialog helper is resolved on first use and then kept for
        // this page.
        fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        // The image loader factory and the image processor each take the handler from the start
        // bindings' provider.
        fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        fragment.imageProcessor = new ImageProcessor(activity, component.start.handlerProvider.get());
        // Result intents and notifications are built on the page's activity, with
        // NotificationManagerCompat obtained from that same activity.
        fragment.p2pIntentHelper = new P2PResultIntentFactory(activity, new IntentFactory(),
                new SystemIntentFactory(activity), NotificationManagerCompat.from(activity));
        // Each P2P page gets its own contacts permission handler.
        fragment.permissionHandlerContacts = new ContactsPermissionHandler();
    }
}
