package ch.melrivel.payment.injection.component;

import androidx.lifecycle.ViewModel;

import app.ContextResources;
import app.QrBillEmailViewModel;
import app.ServiceLocator;

import ch.bcv.melrivel.standins.NoTrackingAnalyticsService;
import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.injection.DaggerViewModelFactory;
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadMoneyByIbanActivity;

import common.LoadMoneyIntentHelper;

import dagger.android.AndroidInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import o.SdkRetrofitClient;
import o.SmartphoneNetworkClient;
import o.StateLabelViewModel;
import o.StateRepository;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The injectors of the load-money screens: loading by IBAN (its two view models over the ESR client
 * o.SmartphoneNetworkClient, whose Retrofit is the issuer backend's; the client's two reflective
 * targets serve only its hidden sendRequest, so they are plain objects). MoneySettingsBindings adds them.
 */
final class LoadMoneyInjection {
    private LoadMoneyInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        factories.put(LoadMoneyByIbanActivity.class, () -> (AndroidInjector.Factory<LoadMoneyByIbanActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.analyticsService = new NoTrackingAnalyticsService();
            activity.loadMoneyIntentHelper = new LoadMoneyIntentHelper(activity, new ContextResources(component.contextProvider.get()));
            SmartphoneNetworkClient client = new SmartphoneNetworkClient(new Object(), new Object(), issuerRetrofit(component));
            Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>();
            viewModels.put(StateLabelViewModel.class, () -> new StateLabelViewModel(client, new StateRepository() { }));
            viewModels.put(QrBillEmailViewModel.class,
                    () -> new QrBillEmailViewModel(client, component.backend.issuerSmartphoneServiceProvider.get()));
            activity.viewModelFactory = new DaggerViewModelFactory(viewModels);
        });
    }

    private static ServiceLocator issuerRetrofit(DaggerApplicationComponent component) {
        Lazy<Retrofit> retrofit = LazyKt.lazy(() -> {
            String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.ISSUER);
            return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.Companion.moshiBuilder().build()))
                    .build();
        });
        return () -> retrofit;
    }
}
