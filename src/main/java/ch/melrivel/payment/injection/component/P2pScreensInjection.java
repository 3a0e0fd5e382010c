package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.P2PChangeSettingsPresenter;
import app.P2PSendActivity;

import ch.melrivel.payment.ui.activities.base.BaseActivity;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.p2p.P2PChangeSettingsActivity;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.activities.settings.TokenVerificationFragment;
import ch.melrivel.payment.ui.activities.settings.p2p.P2PActivationFragment;
import ch.melrivel.payment.ui.activities.settings.p2p.SettingsP2PFragment;
import ch.melrivel.payment.ui.fragments.BaseFragment;

import common.EncryptedPreferencesManager;
import common.FragmentOpenHelper;
import common.KeyboardHelper;
import common.P2PSettingsPresenter;

import core.DevicePairingPhoneNumberService;
import core.IssuerPhoneNumberChangeService;
import core.P2PSettingsActivity;
import core.SchemeP2PActivationService;
import core.TokenDialogHelper;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * The injectors of the P2P screens: the settings screen (core.P2PSettingsActivity with
 * SettingsP2PFragment), the send and the request screens (their P2P activation step), and the
 * activation and token verification fragments they host. Each screen gets what BaseActivity asks
 * for, then its own fields. P2pTransactionsBindings adds them. The token verification's issuer
 * number change service is core.IssuerPhoneNumberChangeService (the profile's number change), its
 * device pairing service core.DevicePairingPhoneNumberService (the activation's phone check); the
 * activation's P2PService is core.SchemeP2PActivationService. Not bound yet: the token
 * verification's app configuration and error resolver (nothing in the tree implements them). The send, request and split forms are injected by P2pFormsInjection.
 */
final class P2pScreensInjection {
    private P2pScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(P2PSettingsActivity.class, () -> (AndroidInjector.Factory<P2PSettingsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(P2PSendActivity.class, () -> (AndroidInjector.Factory<P2PSendActivity>) instance -> activity ->
                injectChangeSettings(component, activity));
        factories.put(P2PRequestActivity.class, () -> (AndroidInjector.Factory<P2PRequestActivity>) instance -> activity -> {
            injectChangeSettings(component, activity);
            activity.keyboardHelper = new KeyboardHelper();
        });
        factories.put(SettingsP2PFragment.class, () -> (AndroidInjector.Factory<SettingsP2PFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new P2PSettingsPresenter(component.backend.schemeSmartphoneServiceProvider.get());
            fragment.dialogHelper = component.start.dialogHelperProvider.get();
        });
        factories.put(P2PActivationFragment.class, () -> (AndroidInjector.Factory<P2PActivationFragment>) instance -> fragment -> {
            injectBaseFragment(component, fragment);
            fragment.encryptedPreferencesManager = encryptedPreferences(component);
            fragment.dialogHelperLazy = DoubleCheck.lazy(component.start.dialogHelperProvider);
            // The activated settings go to the settings screen or the send/request screen that hosts the activation.
            fragment.p2PService = new SchemeP2PActivationService(component.backend.schemeSmartphoneServiceProvider.get(), fragment, settings -> {
                if (fragment.getParentFragment() instanceof SettingsP2PFragment) {
                    ((SettingsP2PFragment) fragment.getParentFragment()).presenter.onSettingsLoaded(settings);
                } else if (fragment.getActivity() instanceof P2PChangeSettingsActivity) {
                    ((P2PChangeSettingsActivity) fragment.getActivity()).onSettingsChanged(settings);
                }
                return kotlin.Unit.INSTANCE;
            });
        });
        factories.put(TokenVerificationFragment.class, () -> (AndroidInjector.Factory<TokenVerificationFragment>) instance -> fragment -> {
            injectBaseFragment(component, fragment);
            fragment.dialogHelperLazy = DoubleCheck.lazy(() -> component.library.dialogHelperProvider.get());
            fragment.encryptedPreferencesManager = encryptedPreferences(component);
            fragment.tokenDialogHelper = new TokenDialogHelper();
            fragment.inAppAlertErrorsHandlerLazy = BaseActivityInjection.inAppAlertErrorsHandler(component, (BaseActivity) fragment.requireActivity());
            // The issuer's number change reports to the fragment itself, on its pairing channel.
            fragment.issuerPhoneNumberChangeService = new IssuerPhoneNumberChangeService(
                    component.backend.issuerSmartphoneServiceProvider.get(), fragment.encryptedPreferencesManager, fragment, fragment);
            // So does the device pairing's phone check that P2P activation starts.
            fragment.devicePairingService = new DevicePairingPhoneNumberService(
                    component.backend.issuerSmartphoneServiceProvider.get(), fragment.encryptedPreferencesManager, fragment, fragment);
        });
    }

    private static void injectChangeSettings(DaggerApplicationComponent component, P2PChangeSettingsActivity activity) {
        BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity);
        activity.presenter = new P2PChangeSettingsPresenter(component.backend.schemeSmartphoneServiceProvider.get());
    }

    private static void injectDaggerFragment(DaggerApplicationComponent component, DaggerFragment fragment) {
        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
    }

    private static void injectBaseFragment(DaggerApplicationComponent component, BaseFragment fragment) {
        injectDaggerFragment(component, fragment);
        fragment.fragmentOpenHelper = new FragmentOpenHelper();
    }

    private static EncryptedPreferencesManager encryptedPreferences(DaggerApplicationComponent component) {
        return new EncryptedPreferencesManager(component.security.encryptedPreferencesHolderProvider.get());
    }
}
