/*
 * Fills the shared injector map with one factory per onboarding screen. Activity entries start
 * with BaseActivityInjection.inject, or with injectHost for the two pager activities, which also
 * get the start handler; each then sets the screen's own fields. Page fragments start with
 * injectStep, which gives every registration page the dispatching injector, a fragment open helper
 * and an analytics service. The PIN, security-contact and third-party pages take their
 * OnboardingService from onboardingService, which keys a weak map by the host activity.
 * stringResources adapts Android Resources to the PIN validator's lookups, and OnboardingBindings
 * uses it as well.
 */
package ch.melrivel.payment.injection.component;

import android.app.Activity;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import app.AddressFormPresenter;
import app.CustomTabLauncher;
import app.IdentificationPresenter;
import app.NotificationSettingsOnboardingPresenter;

import ch.bcv.melrivel.standins.NoBiometricsService;
import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.business.registration.implementation.OnboardingService;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.FragmentPagerActivity_MembersInjector;
import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;
import ch.melrivel.payment.ui.activities.identification.IdentificationSuccessActivity;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationAddressFragment;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationBeneficialOwnersFragment;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationDocumentTypeFragment;
import ch.melrivel.payment.ui.activities.identification.fragments.IdentificationRelationToSwitzerlandFragment;
import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;
import ch.melrivel.payment.ui.activities.onboarding.fragments.BaseRegistrationFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.NotificationSettingsOnboardingFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.PinDefinitionFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.SecurityContactDefinitionFragment;
import ch.melrivel.payment.ui.activities.onboarding.fragments.ThirdPartyOffersFragment;
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingActivity;
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity;

import common.DialogHelper;
import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.IdentificationBeneficialOwnersViewModel;
import common.LocationPermissionHandler;
import common.RationaleDialogBuilder;

import core.ResourceProvider;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Provider;

import o.ContextProvider;
import o.DataValidator;
import o.KeyboardHelper;
import o.LocationSettingsChecker;
import o.MoreFavoritesViewModel.DocumentBackCaptureActivity;
import o.MoreFavoritesViewModel.DocumentFrontCaptureActivity;
import o.MoreFavoritesViewModel.SelfieCaptureActivity;
import o.OnboardingActivityPresenter;
import o.AddressValidator;
import o.CityLookup;
import o.PinValidator;
import o.StringResources;

/**
 * The injectors of the onboarding screens on BaseActivity (registration, the onboarding intro (its own
 * onboarding service), the onboarding and identification pagers and their pages, the location step): each screen gets what BaseActivity asks for, then its own fields;
 * the pages of one pager share its onboarding service. Not bound yet: registration's permission
 * checker, dial helper and analytics (no implementation in the tree); the pager's security-library dialog
 * delegate and UI service (no implementation; nothing registers them); the document step's and the
 * capture screens' file service (its implementation o.DocumentUploader decodes its upload path from
 * its own hidden table), the document step's image processor and the
 * notification step's presenter (no implementation in the tree); those fields stay unset.
 */
final class OnboardingScreensInjection {
    /** The onboarding service of each pager screen, shared by its pages. */
    private static final Map<Activity, OnboardingService> SERVICES = new WeakHashMap<>();

    private OnboardingScreensInjection() {
    }

    /**
     * Each entry's provider returns a new factory whose create ignores its argument. The injector
     * it yields fills the instance passed to inject, so all work happens at injection time.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(RegistrationActivity.class, () -> (AndroidInjector.Factory<RegistrationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // The view model factory comes from OnboardingBindings, so the registration steps
            // share its view model map.
            activity.viewModelFactory = component.onboarding.registrationViewModelFactoryProvider.get();
            // Runs after the base injection and reads the activity's encryptedPreferencesManager
            // field as that injection left it.
            activity.lockManager = PinDialogsInjection.lockManager(activity.encryptedPreferencesManager, component.start.lockStateManagerProvider.get());
        });
        factories.put(OnboardingIntroActivity.class, () -> (AndroidInjector.Factory<OnboardingIntroActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // The intro screen builds its own OnboardingService here instead of using the
            // per-activity map. It therefore never shares a service with the pager pages.
            activity.onboardingService = new OnboardingService(component.backend.issuerSmartphoneServiceProvider.get(), activity,
                    PinDialogsInjection.pinManager(component, null));
            activity.analyticsService = new NoTrackingAnalyticsService();
        });
        factories.put(OnboardingActivity.class, () -> (AndroidInjector.Factory<OnboardingActivity>) instance -> activity -> {
            // Pager hosts use injectHost rather than inject. The handler is then set through
            // FragmentPagerActivity's members injector.
            BaseActivityInjection.injectHost(component, activity);
            FragmentPagerActivity_MembersInjector.injectHandler(activity, component.start.handlerProvider.get());
            // A new presenter, built without arguments, is made for every injection.
            activity.presenter = new OnboardingActivityPresenter();
        });
        factories.put(IdentificationActivity.class, () -> (AndroidInjector.Factory<IdentificationActivity>) instance -> activity -> {
            BaseActivityInjection.injectHost(component, activity);
            FragmentPagerActivity_MembersInjector.injectHandler(activity, component.start.handlerProvider.get());
            // The identification pager's presenter talks to the issuer smartphone service.
            activity.presenter = new IdentificationPresenter(component.backend.issuerSmartphoneServiceProvider.get());
        });
        factories.put(IdentificationSuccessActivity.class, () -> (AndroidInjector.Factory<IdentificationSuccessActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            // The location permission handler comes from the start bindings' provider.
            activity.permissionHandler = component.start.locationPermissionHandlerProvider.get();
        });
        // The three capture screens receive only BaseActivity's members.
        factories.put(DocumentFrontCaptureActivity.class, () -> (AndroidInjector.Factory<DocumentFrontCaptureActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        factories.put(DocumentBackCaptureActivity.class, () -> (AndroidInjector.Factory<DocumentBackCaptureActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        factories.put(SelfieCaptureActivity.class, () -> (AndroidInjector.Factory<SelfieCaptureActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
        factories.put(IdentificationDocumentTypeFragment.class, () -> (AndroidInjector.Factory<IdentificationDocumentTypeFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            fragment.permissionHandler = component.start.cameraPermissionHandlerProvider.get();
            fragment.rationaleDialogBuilder = new RationaleDialogBuilder();
            // DoubleCheck.lazy builds the dialog helper on the first get and then reuses it for
            // this fragment.
            fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
            // requireActivity throws IllegalStateException if the fragment is not attached, and
            // the cast needs the host to be a BaseActivity.
            fragment.inAppAlertErrorsHandlerLazy = BaseActivityInjection.inAppAlertErrorsHandler(component, (BaseActivity) fragment.requireActivity());
        });
        factories.put(IdentificationAddressFragment.class, () -> (AndroidInjector.Factory<IdentificationAddressFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // One ResourceProvider serves both the presenter and the validator. The validator's
            // city lookup queries the reference data service.
            ResourceProvider resources = new ResourceProvider(fragment.requireContext());
            fragment.addressFormPresenter = new AddressFormPresenter(resources,
                    new AddressValidator(resources, new CityLookup(component.backend.refdataServiceProvider.get())));
        });
        factories.put(IdentificationRelationToSwitzerlandFragment.class, () -> (AndroidInjector.Factory<IdentificationRelationToSwitzerlandFragment>) instance -> fragment ->
                injectStep(component, fragment));
        factories.put(IdentificationBeneficialOwnersFragment.class, () -> (AndroidInjector.Factory<IdentificationBeneficialOwnersFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // The map is an immutable map with one entry, and the view model has a no-argument
            // constructor, so each request builds a fresh view model.
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Collections.singletonMap(
                    IdentificationBeneficialOwnersViewModel.class, IdentificationBeneficialOwnersViewModel::new);
            fragment.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(viewModels);
        });
        factories.put(PinDefinitionFragment.class, () -> (AndroidInjector.Factory<PinDefinitionFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
            fragment.biometricService = new NoBiometricsService();
            // Messages come from the fragment's resources through the same adapter that the
            // registration PIN view model uses.
            fragment.pinValidator = new PinValidator(stringResources(fragment.getResources()));
            fragment.keyboardHelper = new KeyboardHelper();
            // This is the same service the other pages of this host activity receive.
            fragment.onboardingService = onboardingService(component, fragment);
            fragment.contextWrapper = new ResourceProvider(fragment.requireContext());
        });
        factories.put(SecurityContactDefinitionFragment.class, () -> (AndroidInjector.Factory<SecurityContactDefinitionFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            fragment.dataValidation = new DataValidator();
            fragment.onboardingService = onboardingService(component, fragment);
        });
        factories.put(NotificationSettingsOnboardingFragment.class, () -> (AndroidInjector.Factory<NotificationSettingsOnboardingFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            // This page's presenter uses the scheme smartphone service, not the issuer service.
            fragment.presenter = new NotificationSettingsOnboardingPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            fragment.inAppAlertErrorsHandlerLazy = BaseActivityInjection.inAppAlertErrorsHandler(component, (BaseActivity) fragment.requireActivity());
        });
        factories.put(ThirdPartyOffersFragment.class, () -> (AndroidInjector.Factory<ThirdPartyOffersFragment>) instance -> fragment -> {
            injectStep(component, fragment);
            fragment.onboardingService = onboardingService(component, fragment);
            fragment.customTabHelper = new CustomTabLauncher(fragment.requireActivity());
            fragment.inAppAlertErrorsHandlerLazy = BaseActivityInjection.inAppAlertErrorsHandler(component, (BaseActivity) fragment.requireActivity());
            // A new manager is wrapped around the shared encrypted preferences holder on each
            // injection.
            fragment.encryptedPreferencesManager = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
        });
        factories.put(RegistrationLocationActivity.class, () -> (AndroidInjector.Factory<RegistrationLocationActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // The settings checker wraps the component's context in a ContextProvider.
            activity.locationServiceHelper = new LocationSettingsChecker(new ContextProvider(component.contextProvider.get()));
            activity.permissionHandlerLocation = new LocationPermissionHandler();
        });
    }

    /**
     * Every registration page factory calls this first and then sets its own fields; none of the
     * pages reassign these three.
     */
    private static void injectStep(DaggerApplicationComponent component, BaseRegistrationFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
        fragment.fragmentOpenHelper = new FragmentOpenHelper();
        fragment.analyticsService = new NoTrackingAnalyticsService();
    }

    /**
     * Looks up the host activity and creates the service only on the first request. For example,
     * if the PIN page and then the security-contact page are injected in one OnboardingActivity,
     * the first call creates and stores the service and the second returns it. Keys are held
     * weakly, so an entry goes once its activity is collected. A recreated activity is a new key
     * and gets a new service.
     */
    private static OnboardingService onboardingService(DaggerApplicationComponent component, BaseRegistrationFragment fragment) {
        return SERVICES.computeIfAbsent(fragment.requireActivity(), activity -> new OnboardingService(
                component.backend.issuerSmartphoneServiceProvider.get(), (BaseActivity) activity, PinDialogsInjection.pinManager(component, null)));
    }

    /** The PIN rules' messages, from the app's strings. */
    static StringResources stringResources(Resources resources) {
        // Each method delegates straight to the given Resources. A lookup of an unknown id throws
        // Resources.NotFoundException.
        return new StringResources() {
            @Override
            public int lookupId(String key) {
                // Resolves a string resource name to its id within the given package;
                // getIdentifier returns 0 when no such string exists.
                return resources.getIdentifier(key, "string", "ch.bcv.melrivel");
            }

            @Override
            public String format(int stringRes, Object... formatArgs) {
                // Formats the string with its arguments in the same way as String.format.
                return resources.getString(stringRes, formatArgs);
            }

            @Override
            public String getString(int stringRes) {
                return resources.getString(stringRes);
            }

            @Override
            public String[] getStrings(int resourceArray) {
                return resources.getStringArray(resourceArray);
            }
        };
    }
}
