package ch.melrivel.payment.injection.component;

import android.content.Context;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideVibratorFactory;

import common.EncryptedPreferencesManager;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.AppLog;
import o.BeaconConfig;
import o.DefaultPaymentServiceListener;
import o.PaymentComponents;
import o.PaymentSigner;
import o.SigningKeyStore;

/**
 * The payment part's bindings: the payment flow screens, with the subcomponents that inject them.
 */
final class PaymentBindings {
    private final DaggerApplicationComponent component;
    /**
     * The payment service listener, application-scoped. The targets its hidden lookups call into
     * (service and error handler) have no class in the tree: plain objects stand there; the app is
     * locked while the lock state is not OK; its events are logged, no screen receives them yet.
     */
    final Provider<DefaultPaymentServiceListener> defaultPaymentServiceListenerProvider;
    /** The signing key store (the device's key pair, kept in the encrypted preferences), application-scoped. */
    final Provider<SigningKeyStore> signingServiceProvider;

    PaymentBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.signingServiceProvider = DoubleCheck.provider(() -> new SigningKeyStore(
                new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get())));
        this.defaultPaymentServiceListenerProvider = DoubleCheck.provider(() -> {
            Context context = component.contextProvider.get();
            NoTrackingAnalyticsService analytics = new NoTrackingAnalyticsService();
            return new DefaultPaymentServiceListener(
                    DoubleCheck.lazy(() -> new PaymentComponents(
                            ProvidedServicesModule_ProvideVibratorFactory.provideVibrator(component.start.providedServicesModule, context))),
                    () -> component.start.lockStateManagerProvider.get().extraCallback(),
                    new PaymentSigner(null), new Object(), new BeaconConfig(context),
                    action -> analytics.trackEvent(action.name()), new Object(),
                    event -> AppLog.debug("business", "Payment event: " + event));
        });
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        PaymentScreensInjection.addInjectorFactories(component, factories);
    }
}
