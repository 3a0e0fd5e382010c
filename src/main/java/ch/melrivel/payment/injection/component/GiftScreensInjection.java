/*
 * Registers injectors for the gift browser and gift preview activities and their fragments. The
 * two activities get only host fields, passed to injectHost as NotificationBaseActivity. The
 * fragments each get a content loader and a presenter built over a gift-wrapping repository from
 * gifts.
 */
package ch.melrivel.payment.injection.component;

import app.GifPreviewPresenter;
import app.GiftBrowserPresenter;

import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity;
import ch.melrivel.payment.ui.activities.p2p.giftbrowser.GiftBrowserFragment;
import ch.melrivel.payment.ui.activities.p2p.giftpreview.GiftPreviewFragment;

import common.GiftDetailActivity;

import core.GiftWrappingRepository;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.GiftBrowserActivity;

/**
 * The gift screens the P2P send form opens: the gift browser (o.GiftBrowserActivity with
 * GiftBrowserFragment) and the preview of a picked gift (common.GiftDetailActivity with
 * GiftPreviewFragment), their presenters over the scheme backend's gift wrappings and files.
 * P2pTransactionsBindings adds them.
 */
final class GiftScreensInjection {
    private GiftScreensInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The cast makes injectHost receive the activity as a NotificationBaseActivity, and it
        // throws ClassCastException if the activity does not extend that class.
        factories.put(GiftBrowserActivity.class, () -> (AndroidInjector.Factory<GiftBrowserActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(GiftDetailActivity.class, () -> (AndroidInjector.Factory<GiftDetailActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, (NotificationBaseActivity) activity));
        factories.put(GiftBrowserFragment.class, () -> (AndroidInjector.Factory<GiftBrowserFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // The browser presenter uses both the smartphone service and the gift repository,
            // while the preview presenter below gets only the repository.
            fragment.presenter = new GiftBrowserPresenter(component.backend.schemeSmartphoneServiceProvider.get(), gifts(component));
        });
        factories.put(GiftPreviewFragment.class, () -> (AndroidInjector.Factory<GiftPreviewFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.presenter = new GifPreviewPresenter(gifts(component));
        });
    }

    /**
     * Builds a new repository over the scheme file service on each call, so the browser and
     * preview fragments never share one.
     */
    private static GiftWrappingRepository gifts(DaggerApplicationComponent component) {
        return new GiftWrappingRepository(component.backend.schemeFileServiceProvider.get());
    }
}
