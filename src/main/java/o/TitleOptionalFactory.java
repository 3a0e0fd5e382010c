/*
 * Dagger factory for PayLaterRegistrationViewModel. Each get call takes a UserProfileRepository
 * and a PayLaterRegistrationService from its providers and builds a new view model from them. The
 * constructor is private, so the static create method is the only way to get a factory.
 */
package o;

import app.UserProfileRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TitleOptionalFactory implements Factory {
    private final Provider<UserProfileRepository> paymentProvider;
    private final Provider<PayLaterRegistrationService> paymentConfirmationProvider;

    private TitleOptionalFactory(Provider<UserProfileRepository> paymentProvider, Provider<PayLaterRegistrationService> paymentConfirmationProvider) {
        this.paymentProvider = paymentProvider;
        this.paymentConfirmationProvider = paymentConfirmationProvider;
    }

    public static TitleOptionalFactory create(Provider<UserProfileRepository> paymentProvider, Provider<PayLaterRegistrationService> provider) {
        return new TitleOptionalFactory(paymentProvider, provider);
    }

    @Override
    public final Object get() {
        // Both providers are queried again on each call, and this factory caches nothing.
        UserProfileRepository payment = this.paymentProvider.get();
        PayLaterRegistrationService paymentConfirmation = this.paymentConfirmationProvider.get();

        return new PayLaterRegistrationViewModel(payment, paymentConfirmation);
    }
}
