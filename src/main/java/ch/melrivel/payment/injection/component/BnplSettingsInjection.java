package ch.melrivel.payment.injection.component;

import app.ServiceLocator;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.bnpl.BnplSettingsActivity;

import common.BnplSettingsViewModel;

import dagger.android.AndroidInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import o.BnplEligibilityRepository;
import o.BnplPreferencesRepositoryImpl;
import o.SdkRetrofitClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The pay-later settings' injector and view model: the preferences and the eligibility through the
 * scheme backend's Retrofit (the eligibility is the white-label users API, as the payment's pay-later profile). MoneySettingsBindings adds them; the home screen gets its view model here.
 */
final class BnplSettingsInjection {
    private BnplSettingsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // The factory ignores the instance it is created for; the returned injector works only on
        // the activity passed to it, and sets the base fields before the screen's own.
        factories.put(BnplSettingsActivity.class, () -> (AndroidInjector.Factory<BnplSettingsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(
                    Collections.singletonMap(BnplSettingsViewModel.class, () -> viewModel(component)));
        });
    }

    static BnplSettingsViewModel viewModel(DaggerApplicationComponent component) {
        // Resolving the URL and building the client wait until the first get, so creating the view
        // model touches neither; later gets return the same client.
        Lazy<Retrofit> retrofit = LazyKt.lazy(() -> {
            String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME);
            // Retrofit needs a base URL that ends in a slash, so one is appended when missing: a
            // base ending in .../api becomes .../api/, and one already ending in / is kept as it
            // is.
            return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.Companion.moshiBuilder().build()))
                    .build();
        });
        // Both repositories get this same locator, so they share one Retrofit client per view
        // model.
        ServiceLocator backend = () -> retrofit;
        return new BnplSettingsViewModel(new BnplPreferencesRepositoryImpl(backend), new BnplEligibilityRepository(backend));
    }
}
