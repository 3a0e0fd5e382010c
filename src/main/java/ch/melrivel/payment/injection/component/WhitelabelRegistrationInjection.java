/*
 * Registers the enrolment flow's injectors: three activities and the registration steps they host,
 * one map entry per class. Every step fragment first passes through injectStep for the fields its
 * RegistrationFragment base declares, then gets its own extra fields. The process activity gets a
 * registration service and three presenters built by the generic presenter helper. That helper
 * assembles the twelve shared constructor arguments on each call and hands them to a
 * PresenterConstructor, so each presenter type only states how it is constructed. The small
 * factories (preferences, securityCore, appSwitchHelper) build a new object on every call, so two
 * fields filled from them never hold the same instance. The activity's navigation and the
 * authentication selection step's flow state come from the same onboarding provider.
 */
package ch.melrivel.payment.injection.component;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.PauseAndPlayInterceptorFactory;
import ch.bcv.melrivel.standins.DeviceSecurityCore;
import ch.bcv.melrivel.standins.NoRegistrationPreconditions;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.sc.business.helpers.backendclients.GeneralBackendClient;
import ch.melrivel.payment.sc.ui.activities.FinalStepActivity;
import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity;
import ch.melrivel.payment.sc.ui.fragments.registration.AuthenticationSelectionFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.EBankingFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.KnownUserFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.OAuthCustomAppSwitchFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.OptInDisclaimerFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PhoneNumberChangeFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PinDefinitionEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.PinEntryFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.ReboardingPinResetFragment;
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment;

import common.CustomAppSwitchHandler;
import common.CustomDialogHelper;
import common.DataValidation;
import common.DemoModeHelper;
import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.LinkHelper;
import common.RegistrationConfiguration;
import common.RegistrationFinishedFragment;
import common.RegistrationResultFragment;
import common.RegistrationSummaryFragment;
import common.TwoFactorAuthenticationConfiguration;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import o.AccountActivationHelper;
import o.AlertButtonHandler;
import o.AlertButtonHandlerFactory;
import o.ActionBarHolder;
import o.ApiContext;
import o.AccountSelectionFragment;
import o.AppInstalledPrecondition;
import o.CardIdFragment;
import o.InterceptorFactoryProvider;
import o.RegistrationController;
import o.ContentDescriptor;
import o.DialogParamsBase;
import o.CurrentTimeProvider;
import o.DeviceInfoProvider;
import o.FormCallback;
import o.HomeAsUpFlag;
import o.InputConfig;
import o.Invoker;
import o.ListOwner;
import o.ViewHost;
import ch.melrivel.payment.sc.business.services.registration.PauseAndPlayInterceptor;
import o.CardReaderAuthFragment;
import o.ConfigurationBinder;
import o.ConfirmRegistrationFragment;
import o.ExternalAppHelper;
import o.FirebaseAnalyticsTracker;
import o.IntentFactory;
import o.MetricsInitializer;
import o.PhoneNumberLauncher;
import o.PinValidator;
import o.RegistrationStartActivity;
import o.SmsCodeFragment;
import o.RegistrationService;
import o.ShortcutInfoFactory;
import o.ShortcutsController;

/**
 * The white-label enrolment's screens (part onboarding), added by {@link OnboardingBindings}.
 */
final class WhitelabelRegistrationInjection {
    /**
     * Only static helpers live here, so the class is never instantiated.
     */
    private WhitelabelRegistrationInjection() {
    }

    /**
     * Map.put replaces an injector already stored for a class. The order in which the binding
     * helpers run therefore decides which one wins for a repeated key.
     */
    static void addInjectorFactories(DaggerApplicationComponent component, Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The final step uses the plain base injection, not injectHost, and adds only the
        // shortcuts service.
        factories.put(FinalStepActivity.class, () -> (AndroidInjector.Factory<FinalStepActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            Context appContext = component.contextProvider.get();
            // This service is built at injection time on the application context, whereas the
            // start screen wraps the same construction in a lazy.
            activity.shortcutsService = new ShortcutsController(new IntentFactory(),
                    new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get()),
                    new AccountActivationHelper(), new ShortcutInfoFactory(), appContext);
        });
        // The start activity needs only what its host base declares.
        factories.put(RegistrationStartActivity.class, () -> (AndroidInjector.Factory<RegistrationStartActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(RegistrationProcessActivity.class, () -> (AndroidInjector.Factory<RegistrationProcessActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            // The activity's service comes from registrationService, which builds a new backend
            // client on every call, so this activity gets its own client.
            activity.registrationServiceBase = registrationService(component);
            activity.preconditionChecker = new NoRegistrationPreconditions();
            // The same onboarding provider fills the authentication selection step's flowState
            // further down.
            activity.navigation = component.onboarding.authenticationFlowStateProvider.get();
            // FormCallback's constructor takes exactly the twelve shared arguments, so a
            // constructor reference works. The app-switch presenter below needs two extra
            // arguments, a second security core and a time provider, so it uses a lambda instead.
            // The extra securityCore(component) in that lambda is a different instance from the
            // one passed in as its securityCore parameter.
            activity.cardReaderPresenter = presenter(component, FormCallback::new);
            // The security core's stand-in signs its device registration.
            activity.appSwitchPresenter = presenter(component, (api, session, sessionProvider, descriptor, homeAsUp, actionBar, interceptor,
                    viewHost, preferences, deviceInfo, securityCore, inputConfig) -> new DialogParamsBase(api, session, sessionProvider,
                    descriptor, homeAsUp, actionBar, interceptor, viewHost, preferences, deviceInfo, securityCore, inputConfig,
                    securityCore(component), new CurrentTimeProvider(component.contextProvider.get())));
            // Each presenter call builds its own session, API context, interceptor and
            // preferences, so the three presenters share none of them.
            activity.eBankingPresenter = presenter(component, RegistrationController::new);
        });
        // The steps that the navigator (o.AuthenticationFlowState) lists.
        factories.put(ConfirmRegistrationFragment.class, () -> (AndroidInjector.Factory<ConfirmRegistrationFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(PhoneEntryFragment.class, () -> (AndroidInjector.Factory<PhoneEntryFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // Validation, configuration and demo mode helper are all new per injection. The demo
            // mode helper gets its own preferences manager plus the backend's base URL resolver.
            fragment.dataValidation = new DataValidation();
            fragment.registrationConfiguration = new RegistrationConfiguration(component.contextProvider.get());
            fragment.whitelabelDemoModeHelper = new DemoModeHelper(preferences(component), component.backend.baseUrlResolverProvider.get());
        });
        factories.put(KnownUserFragment.class, () -> (AndroidInjector.Factory<KnownUserFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // This is the security provider's preferences object, not the
            // EncryptedPreferencesManager that preferences(component) builds over the encrypted
            // holder.
            fragment.whitelabelPreferencesManager = component.security.preferencesProvider.get();
        });
        factories.put(PhoneNumberChangeFragment.class, () -> (AndroidInjector.Factory<PhoneNumberChangeFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // requireContext throws if the step is detached. The dialer is launched from the
            // fragment's context, not from the application context.
            fragment.dialHelper = new PhoneNumberLauncher(fragment.requireContext(), new IntentFactory());
            fragment.registrationConfiguration = new RegistrationConfiguration(component.contextProvider.get());
        });
        factories.put(SmsCodeFragment.class, () -> (AndroidInjector.Factory<SmsCodeFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(PinDefinitionEntryFragment.class, () -> (AndroidInjector.Factory<PinDefinitionEntryFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // Fragment.getResources() goes through requireContext, so the step must be attached.
            // The validator's strings come from the fragment's resources.
            fragment.pinValidator = new PinValidator(OnboardingScreensInjection.stringResources(fragment.getResources()));
        });
        factories.put(PinEntryFragment.class, () -> (AndroidInjector.Factory<PinEntryFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // Built the same way as the definition step's validator, but each step gets its own
            // instance.
            fragment.pinValidator = new PinValidator(OnboardingScreensInjection.stringResources(fragment.getResources()));
        });
        factories.put(ReboardingPinResetFragment.class, () -> (AndroidInjector.Factory<ReboardingPinResetFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // This step uses the same preferences source as the known user step.
            fragment.whitelabelPreferencesManager = component.security.preferencesProvider.get();
        });
        factories.put(AuthenticationSelectionFragment.class, () -> (AndroidInjector.Factory<AuthenticationSelectionFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // Each call creates a new external-app helper and its own analytics tracker.
            fragment.appSwitchHelper = appSwitchHelper(component);
            // This is the same provider as the process activity's navigation.
            fragment.flowState = component.onboarding.authenticationFlowStateProvider.get();
            // Each of these configurations is built on the application context.
            fragment.twoFactorAuthenticationConfiguration = new TwoFactorAuthenticationConfiguration(component.contextProvider.get());
        });
        factories.put(CardIdFragment.class, () -> (AndroidInjector.Factory<CardIdFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(CardReaderAuthFragment.class, () -> (AndroidInjector.Factory<CardReaderAuthFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(OAuthCustomAppSwitchFragment.class, () -> (AndroidInjector.Factory<OAuthCustomAppSwitchFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // The bank's app that the step switches to must be on the device.
            fragment.preconditionChecker = new AppInstalledPrecondition(appSwitchHelper(component),
                    new TwoFactorAuthenticationConfiguration(component.contextProvider.get()));
            // The handler builds its own two-factor configuration, separate from the one the
            // precondition above received.
            fragment.customAppSwitchHandler = new CustomAppSwitchHandler(
                    new TwoFactorAuthenticationConfiguration(component.contextProvider.get()));
        });
        // The e-banking login and its account selection (no navigator in the tree lists them).
        factories.put(EBankingFragment.class, () -> (AndroidInjector.Factory<EBankingFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // The e-banking step needs only the base fields plus a registration configuration on
            // the application context.
            fragment.registrationConfiguration = new RegistrationConfiguration(component.contextProvider.get());
        });
        factories.put(AccountSelectionFragment.class, () -> (AndroidInjector.Factory<AccountSelectionFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(RegistrationSummaryFragment.class, () -> (AndroidInjector.Factory<RegistrationSummaryFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(RegistrationFinishedFragment.class, () -> (AndroidInjector.Factory<RegistrationFinishedFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(RegistrationResultFragment.class, () -> (AndroidInjector.Factory<RegistrationResultFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(OptInDisclaimerFragment.class, () -> (AndroidInjector.Factory<OptInDisclaimerFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // The white-label HTTP client that the user service reaches through hidden class lookups is
            // not in the tree.
            fragment.userService = (AlertButtonHandler) AlertButtonHandlerFactory.create(Object::new,
                    () -> preferences(component), () -> component.security.preferencesProvider.get()).get();
            // This is a new manager, separate from the ones the user service's suppliers create
            // each time they are called.
            fragment.encryptedPreferencesManager = preferences(component);
        });
    }

    /** What every registration step asks for from its base. */
    private static void injectStep(DaggerApplicationComponent component, RegistrationFragment fragment) {
        // Setting the dispatching injector lets fragments nested in the step be injected through
        // the component.
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        // The link helper is set through ConfigurationBinder's static setter rather than by
        // assigning a field.
        ConfigurationBinder.injectLinkHelper(fragment, new LinkHelper());
        // The dialog helper is resolved at injection time, unlike the P2P pages, which resolve it
        // lazily.
        fragment.dialogHelper = component.start.dialogHelperProvider.get();
        // The custom dialog helper wraps the library's dialog helper, which is resolved once per
        // step.
        fragment.customDialogHelper = new CustomDialogHelper(component.library.dialogHelperProvider.get());
    }

    /** What opens the bank's app for an app-switch step. */
    private static ExternalAppHelper appSwitchHelper(DaggerApplicationComponent component) {
        // The helper gets a new intent factory and a tracker on the application context. Nothing
        // is kept between calls.
        return new ExternalAppHelper(new IntentFactory(),
                new FirebaseAnalyticsTracker(component.contextProvider.get(), new MetricsInitializer()));
    }

    /**
     * Each call returns a new manager over the shared encrypted holder. A caller that needs one
     * manager across two uses must keep the returned object.
     */
    private static EncryptedPreferencesManager preferences(DaggerApplicationComponent component) {
        return new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get());
    }

    /** The registration steps' presenters' constructor, over the members of their base (o.ListViewBase). */
    private interface PresenterConstructor<T> {
        /**
         * Parameter order matters: presenter passes the same ListOwner as both session and
         * sessionProvider, so any implementation sees one object in both slots.
         */
        T create(ApiContext api, ListOwner session, ListOwner sessionProvider, ContentDescriptor descriptor, HomeAsUpFlag homeAsUp,
                ActionBarHolder actionBar, PauseAndPlayInterceptor interceptor, ViewHost viewHost, EncryptedPreferencesManager preferences,
                DeviceInfoProvider deviceInfo, Invoker securityCore, InputConfig inputConfig);
    }

    /**
     * A registration step's presenter (card reader, app switch, e-banking login): the white-label backend's clients on the
     * scheme backend's base URL (answers on the main thread); the security core is the stand-in over the device key.
     */
    private static <T> T presenter(DaggerApplicationComponent component, PresenterConstructor<T> constructor) {
        // One ListOwner per presenter plays both roles. Two presenters built by separate calls
        // never share a session.
        ListOwner session = new ListOwner();
        // The base URL is resolved for BaseUrlType.SCHEME at call time. Answers are posted through
        // the application context's main executor. The interceptor comes from its factory, over a
        // supplier that casts the provider's current instance to a navigation event.
        return constructor.create(new ApiContext(component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME),
                ContextCompat.getMainExecutor(component.contextProvider.get())), session, session, new ContentDescriptor(),
                new HomeAsUpFlag(), new ActionBarHolder(), (PauseAndPlayInterceptor) PauseAndPlayInterceptorFactory.create(
                        () -> (PauseAndPlayInterceptor.NavigationEvent) InterceptorFactoryProvider.getInstance().get()).get(), new ViewHost(), preferences(component),
                new DeviceInfoProvider(), securityCore(component), new InputConfig());
    }

    /** The security core's stand-in over the payment signer's device key. */
    private static DeviceSecurityCore securityCore(DaggerApplicationComponent component) {
        // Each call wraps the signing service from the payment provider in a new
        // DeviceSecurityCore.
        return new DeviceSecurityCore(component.payment.signingServiceProvider.get());
    }

    /**
     * The registration process's presenter: the white-label backend's registration client (on the
     * scheme backend's base URL, answers on the main thread) with the enrolment's configuration and
     * the security library's PIN manager (the stand-in, as for the PIN dialogs).
     */
    static RegistrationService registrationService(DaggerApplicationComponent component) {
        // Every call builds a new backend, a new Retrofit instance and a new GeneralBackendClient,
        // together with a registration configuration on the application context. The PIN manager
        // helper is called with null as its second argument.
        return new RegistrationService(WhitelabelSecurityInjection.whitelabelBackend(component).retrofit(false).create(GeneralBackendClient.class),
                new RegistrationConfiguration(component.contextProvider.get()), PinDialogsInjection.pinManager(component, null));
    }
}
