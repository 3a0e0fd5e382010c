/*
 * Registers injector factories for the payment type chooser's three pages: QR code, beacon and
 * manual code. Each factory first runs injectPage, which fills the members every
 * PaymentTypeFragment shares, then builds that page's presenter. The QR and manual code presenters
 * get the operation controller and a callback from openOperation, which sends the hosting activity
 * to the screen for the operation type the page started; the beacon presenter instead gets lazy
 * beacon detection and a location permission request.
 */
package ch.melrivel.payment.injection.component;


import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.payment.type.fragments.BeaconPaymentTypeFragment;
import ch.melrivel.payment.ui.activities.payment.type.fragments.ManualCodePaymentTypeFragment;
import ch.melrivel.payment.ui.activities.payment.type.fragments.PaymentTypeFragment;
import ch.melrivel.payment.ui.activities.payment.type.fragments.QRCodePaymentTypeFragment;

import ch.melrivel.walletapp.lib.modules.operationcontrol.enums.OperationType;

import common.BaseIntentHelper;
import common.FragmentOpenHelper;
import common.KeyboardHelper;
import common.PermissionHandler;
import common.PermissionHandlerBluetooth;
import common.RationaleDialogBuilder;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o.BeaconPagePresenter;
import o.ManualCodePagePresenter;
import o.QrCodePagePresenter;

/**
 * The injectors of the payment-type screen's pages (QR code, beacon, manual code): what
 * PaymentTypeFragment asks for, then each page's presenter. Not bound: the dial helper (no
 * implementation in the tree).
 */
final class PaymentTypePagesInjection {
    private PaymentTypePagesInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(QRCodePaymentTypeFragment.class, () -> (AndroidInjector.Factory<QRCodePaymentTypeFragment>) instance -> fragment -> {
            injectPage(component, fragment);
            fragment.permissionHandler = component.start.cameraPermissionHandlerProvider.get();
            // Reads fragment.permissionHandler, so the line above must come first or the presenter
            // would receive null.
            fragment.presenter = new QrCodePagePresenter(component.contextProvider.get(), fragment.permissionHandler,
                    component.library.operationControllerProvider.get(), openOperation(fragment));
            fragment.rationaleDialogBuilder = new RationaleDialogBuilder();
        });
        factories.put(BeaconPaymentTypeFragment.class, () -> (AndroidInjector.Factory<BeaconPaymentTypeFragment>) instance -> fragment -> {
            injectPage(component, fragment);
            // The location handler is fetched once, at injection; the callback below only asks it
            // for permission when the presenter calls it.
            PermissionHandler location = component.start.locationPermissionHandlerProvider.get();
            // The beacon detection is wrapped lazily, so it is built on first use and then reused,
            // not during injection.
            fragment.presenter = new BeaconPagePresenter(component.contextProvider.get(), DoubleCheck.lazy(component.library.beaconDetectionProvider), callback -> {
                // requireActivity runs when the callback fires, so it uses the activity the
                // fragment is attached to at that moment.
                location.requestPermission((BaseActivity) fragment.requireActivity(), callback);
                return Unit.INSTANCE;
            });
            // Bound to the activity at injection time; requireActivity throws if the fragment is
            // not yet attached, so injection must happen after attach.
            fragment.baseIntentHelper = new BaseIntentHelper(fragment.requireActivity());
            fragment.permissionHandlerBluetooth = new PermissionHandlerBluetooth();
        });
        factories.put(ManualCodePaymentTypeFragment.class, () -> (AndroidInjector.Factory<ManualCodePaymentTypeFragment>) instance -> fragment -> {
            injectPage(component, fragment);
            fragment.presenter = new ManualCodePagePresenter(component.library.operationControllerProvider.get(), openOperation(fragment));
        });
    }

    /** Opens the screen of an operation a page started: a merchant's registration or else the payment. */
    private static Function1<OperationType, Unit> openOperation(PaymentTypeFragment<?> fragment) {
        // Only UOF_REGISTRATION opens the registration; any other type, including null, falls to
        // the else branch and opens the payment with a null argument.
        return type -> {
            // The activity is looked up each time the callback runs, not when it is built, so it
            // follows the fragment's current host.
            BaseActivity activity = (BaseActivity) fragment.requireActivity();
            if (type == OperationType.UOF_REGISTRATION) {
                activity.openUofRegistration();
            } else {
                activity.openPayment(null);
            }
            return Unit.INSTANCE;
        };
    }

    /**
     * Fills the members PaymentTypeFragment declares; like the beacon page it needs the fragment
     * attached, since the alert handler is built for its activity.
     */
    private static void injectPage(DaggerApplicationComponent component, PaymentTypeFragment<?> fragment) {
        // Gives the page the app's dispatching injector so its own child fragments can be
        // injected.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.fragmentOpenHelper = new FragmentOpenHelper();
        // Fetched from the provider on first get, then the same helper is kept for this page.
        fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
        fragment.keyboardHelper = new KeyboardHelper();
        fragment.analyticsService = new NoTrackingAnalyticsService();
        fragment.inAppAlertErrorsHandlerLazy = BaseActivityInjection.inAppAlertErrorsHandler(component, (BaseActivity) fragment.requireActivity());
    }
}
