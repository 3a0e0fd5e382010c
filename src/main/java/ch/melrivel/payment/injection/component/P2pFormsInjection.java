/*
 * Registers the three P2P form fragments and the GIF browser. Each form first goes through
 * injectForm, which fills the fields BaseP2PFragment shares: content loading, image loading,
 * result intents, camera and contacts permissions and analytics. Each form then gets its
 * presenter, which reads fields injectForm has already set, so the order of these steps matters.
 * The split form also reads the user's own phone number from encrypted preferences. The GIF
 * browser activity is injected as a notification host, and its fragment gets a presenter over a
 * GIF service.
 */
package ch.melrivel.payment.injection.component;

import android.app.Activity;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import app.EditableFactoryHolder;
import app.GifBrowserActivity;
import app.GifBrowserPresenter;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.payment.injection.applicationscoped.modules.ProvidedServicesModule_ProvideVibratorFactory;
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.p2p.fragments.BaseP2PFragment;
import ch.melrivel.payment.ui.activities.p2p.fragments.P2PSplitFragment;
import ch.melrivel.payment.ui.activities.p2p.gifbrowser.GifBrowserFragment;

import common.EncryptedPreferencesManager;
import common.IntentFactory;


import core.GiftWrappingRepository;
import core.P2PSplitRequestPresenter;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.CameraFileHelper;
import o.GifService;
import o.GiftSendRequestFragment;
import o.GlideImageLoaderFactory;
import o.ImageProcessor;
import o.KeyboardHelper;
import o.P2PRequestPresenter;
import o.P2PResultIntentFactory;
import o.P2PSendPresenter;
import o.P2PSendRequest;
import o.SettingKey;
import o.SystemIntentFactory;

/**
 * The injectors of the P2P forms the send and request screens host: the send form
 * (GiftSendRequestFragment), the request page (P2PSendRequest) and the split page
 * (P2PSplitFragment), each with its presenter over the scheme backend and what the shared form
 * (BaseP2PFragment) asks for, and the GIF browser they open. MarketingBindings adds them.
 */
final class P2pFormsInjection {
    private P2pFormsInjection() {
    }

    /**
     * The factory pattern is the same as elsewhere: create ignores its argument, and the injector
     * fills the fragment it is given.
     */
    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(GiftSendRequestFragment.class, () -> (AndroidInjector.Factory<GiftSendRequestFragment>) instance -> fragment -> {
            injectForm(component, fragment);
            // The presenter takes the analyticsService that injectForm set, plus a gift wrapping
            // repository over the scheme file service.
            fragment.presenter = new P2PSendPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                    fragment.contextWrapper, fragment.analyticsService,
                    new GiftWrappingRepository(component.backend.schemeFileServiceProvider.get()));
        });
        factories.put(P2PSendRequest.class, () -> (AndroidInjector.Factory<P2PSendRequest>) instance -> fragment -> {
            injectForm(component, fragment);
            // The request presenter takes only the scheme service and the context wrapper.
            fragment.presenter = new P2PRequestPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                    fragment.contextWrapper);
        });
        factories.put(P2PSplitFragment.class, () -> (AndroidInjector.Factory<P2PSplitFragment>) instance -> fragment -> {
            injectForm(component, fragment);
            // The vibrator is obtained through the provided services module using the fragment's
            // context.
            fragment.vibrator = ProvidedServicesModule_ProvideVibratorFactory.provideVibrator(component.start.providedServicesModule,
                    fragment.requireContext());
            EncryptedPreferencesManager preferences = new EncryptedPreferencesManager(
                    component.security.encryptedPreferencesHolderProvider.get());
            // If neither the stored value nor the key's default is present, null becomes an empty
            // string, so the presenter never receives null.
            String ownNumber = preferences.preferences.getString(SettingKey.Keys.PHONE_NUMBER.key,
                    SettingKey.Keys.PHONE_NUMBER.defaultValue);
            fragment.presenter = new P2PSplitRequestPresenter(component.backend.schemeSmartphoneServiceProvider.get(),
                    fragment.contextWrapper, ownNumber == null ? "" : ownNumber);
        });
        // The GIF browser the forms' "Add GIF" opens: its search goes through the backend's GIF service.
        factories.put(GifBrowserActivity.class, () -> (AndroidInjector.Factory<GifBrowserActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(GifBrowserFragment.class, () -> (AndroidInjector.Factory<GifBrowserFragment>) instance -> fragment -> {
            // The GIF fragment shares only the content loader injection and the image loader with
            // the forms, not the rest of injectForm.
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
            // A new GifService over the wallet backend service is built for each fragment, with
            // Uri.EMPTY as its second argument.
            fragment.presenter = new GifBrowserPresenter(new GifService(component.backend.walletBackendServiceProvider.get(), Uri.EMPTY));
        });
    }

    /** What the form and its content loader ask for; the screen is the form's @UIContext. */
    private static void injectForm(DaggerApplicationComponent component, BaseP2PFragment<?> fragment) {
        // requireActivity throws if the fragment is not attached. The same activity feeds the
        // intent factory, the image processor and both rationale builders.
        Activity activity = fragment.requireActivity();
        MarketingScreensInjection.injectContentLoader(component, fragment);
        fragment.imageLoaderFactory = new GlideImageLoaderFactory(component.start.handlerProvider.get());
        // The result intent helper combines a plain intent factory, a system intent factory and
        // the activity's notification manager.
        fragment.p2pIntentHelper = new P2PResultIntentFactory(activity, new IntentFactory(),
                new SystemIntentFactory(activity), NotificationManagerCompat.from(activity));
        fragment.imageProcessor = new ImageProcessor(activity, component.start.handlerProvider.get());
        fragment.keyboardHelper = new KeyboardHelper();
        fragment.editableFactoryWrapper = new EditableFactoryHolder();
        fragment.p2pCameraHelper = new CameraFileHelper();
        fragment.permissionHandlerContacts = component.start.contactsPermissionHandlerProvider.get();
        // Permission handlers come from the start bindings, while rationale dialog builders are
        // made for this activity.
        fragment.rationaleDialogBuilderContacts = component.start.contactsRationaleDialogBuilder(activity);
        fragment.permissionHandlerCamera = component.start.cameraPermissionHandlerProvider.get();
        fragment.rationaleDialogBuilderCamera = component.start.cameraRationaleDialogBuilder(activity);
        fragment.analyticsService = new NoTrackingAnalyticsService();
    }
}
