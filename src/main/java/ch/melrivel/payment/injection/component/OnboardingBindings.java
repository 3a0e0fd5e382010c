/*
 * Builds the bindings the onboarding part exposes and hands the injector map on. It holds a
 * verification repository that is created anew on each get from the issuer smartphone service and
 * the encrypted preferences. A registration view model factory covers four view models, all
 * drawing on that repository. A single authentication flow state is kept for the whole
 * application. addInjectorFactories passes the map to the onboarding screens and the white-label
 * registration injectors.
 */
package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ErrorViewModel;
import app.VerificationRepository;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import common.PhoneNumberViewModel;
import common.RegistrationViewModel;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import o.AuthenticationFlowState;
import o.PinValidator;
import o.ReboardingEnterPinViewModel;

/**
 * The onboarding part's bindings: registration, onboarding and identification screens, with the subcomponents that inject them.
 */
final class OnboardingBindings {
    /**
     * Kept only so addInjectorFactories can pass it on.
     */
    private final DaggerApplicationComponent component;

    /** Registration's phone number, SMS code and account checks against the issuer backend. */
    final Provider<VerificationRepository> verificationRepositoryProvider;

    /** The view models of RegistrationActivity's steps, for its viewModelFactory. */
    final Provider<ViewModelProvider.Factory> registrationViewModelFactoryProvider;

    /** The white-label enrolment's steps and the flow chosen, one for the application. */
    final Provider<AuthenticationFlowState> authenticationFlowStateProvider = DoubleCheck.provider(AuthenticationFlowState::new);

    OnboardingBindings(DaggerApplicationComponent component) {
        this.component = component;
        // This provider is not scoped, so each view model below receives its own repository
        // instance.
        this.verificationRepositoryProvider = () -> new VerificationRepository(
                component.backend.issuerSmartphoneServiceProvider.get(),
                component.security.encryptedPreferencesHolderProvider.get().preferences);
        // The map is built once in the constructor and read by every factory the provider below
        // returns; LinkedHashMap keeps the insertion order.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        viewModels.put(PhoneNumberViewModel.class, () -> new PhoneNumberViewModel(verificationRepositoryProvider.get()));
        viewModels.put(ErrorViewModel.class, () -> new ErrorViewModel(verificationRepositoryProvider.get()));
        viewModels.put(RegistrationViewModel.class, () -> new RegistrationViewModel(verificationRepositoryProvider.get()));
        // The PIN view model also gets a validator whose messages come from the application's
        // resources, and a PIN manager requested with null for its second argument.
        viewModels.put(ReboardingEnterPinViewModel.class, () -> new ReboardingEnterPinViewModel(verificationRepositoryProvider.get(),
                new PinValidator(OnboardingScreensInjection.stringResources(component.application.getResources())),
                PinDialogsInjection.pinManager(component, null)));
        // Each get returns a new factory, but all of these factories share the same view model
        // map.
        this.registrationViewModelFactoryProvider = () -> DaggerViewModelFactory_Factory.newInstance(viewModels);
    }

    /**
     * Both helpers put into the same map, so a class registered by both would keep the later
     * entry, the white-label one.
     */
    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        OnboardingScreensInjection.addInjectorFactories(component, factories);
        WhitelabelRegistrationInjection.addInjectorFactories(component, factories);
    }
}
