package o;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dependency provider whose get() returns a new PayLaterRegistrationViewModel on every call.
 */
public final class TitleOptionalFactory implements Factory {
    private final Provider<PaymentSource> paymentProvider;
    private final Provider<PaymentConfirmationSource> paymentConfirmationProvider;

    private TitleOptionalFactory(Provider<PaymentSource> paymentProvider, Provider<PaymentConfirmationSource> paymentConfirmationProvider) {
        this.paymentProvider = paymentProvider;
        this.paymentConfirmationProvider = paymentConfirmationProvider;
    }

    public static TitleOptionalFactory create(Provider<PaymentSource> paymentProvider, Provider<PaymentConfirmationSource> provider) {
        return new TitleOptionalFactory(paymentProvider, provider);
    }

    @Override
    public final Object get() {
        // Both sources are fetched from their providers each time; the view model gets whatever
        // instances they return.
        PaymentSource payment = this.paymentProvider.get();
        PaymentConfirmationSource paymentConfirmation = this.paymentConfirmationProvider.get();

        return new PayLaterRegistrationViewModel(payment, paymentConfirmation);
    }
}
