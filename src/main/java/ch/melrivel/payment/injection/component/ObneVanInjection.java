/*
 * Registers two injector factories into the shared map. ObneVanActivity first receives
 * BaseActivity's members and then a view model factory over four view models. LogUploadFragment
 * receives the dispatching injector and the scheme file service. Only ContentView takes a
 * dependency: a remote source on an SdkClientHolder that sdkClient builds anew for each
 * ContentView. The holder wraps a lazily built Retrofit instance, so the base URL is resolved and
 * Moshi is configured only when the client is first read.
 */
package ch.melrivel.payment.injection.component;

import app.EmailViewModel;

import ch.melrivel.issuing.walletapp.common.BaseUrlType;
import ch.melrivel.payment.injection.DaggerViewModelFactory_Factory;
import ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity;
import ch.melrivel.payment.ui.activities.settings.LogUploadFragment;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import kotlin.LazyKt;

import o.AddressModel;
import o.ContentView;
import o.ObneVanRemoteSource;
import o.SdkClientHolder;
import o.SdkRetrofitClient;
import o.UpdatePhoneNumberViewModel;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The MELRIVEL ID screen's injector and view model (the scheme API's MELRIVEL ID endpoints), and the help screen's log
 * upload. MoneySettingsBindings adds them.
 */
final class ObneVanInjection {
    private ObneVanInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Each get of the entry returns a new factory, and its create ignores the instance
        // argument. The injector it returns fills whichever activity inject is called with.
        factories.put(ObneVanActivity.class, () -> (AndroidInjector.Factory<ObneVanActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // Map.of gives an immutable map and rejects duplicate keys and nulls. Each provider
            // builds a new view model on every request.
            activity.viewModelFactory = DaggerViewModelFactory_Factory.newInstance(Map.of(
                    ContentView.class, () -> new ContentView(new ObneVanRemoteSource(sdkClient(component))),
                    EmailViewModel.class, EmailViewModel::new,
                    AddressModel.class, AddressModel::new,
                    UpdatePhoneNumberViewModel.class, UpdatePhoneNumberViewModel::new));
        });
        // The log upload screen only needs the dispatching injector, which serves its child
        // fragments, and the scheme file service.
        factories.put(LogUploadFragment.class, () -> (AndroidInjector.Factory<LogUploadFragment>) instance -> fragment -> {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector());
            fragment.fileService = component.backend.schemeFileServiceProvider.get();
        });
    }

    /**
     * The generated Moshi adapters of the MELRIVEL ID models are not in the tree, so Moshi reads them through
     * kotlin-reflect.
     */
    private static SdkClientHolder sdkClient(DaggerApplicationComponent component) {
        // Nothing here runs until the lazy value is first read; LazyKt.lazy initialises it once
        // under synchronisation.
        return new SdkClientHolder(LazyKt.lazy(() -> {
            String url = component.backend.baseUrlResolverProvider.get().baseUrl(BaseUrlType.SCHEME);
            // Retrofit rejects a base URL without a trailing slash, so one is appended: a URL
            // ending in /v1 becomes /v1/, and one ending in /v1/ is kept as is.
            // KotlinJsonAdapterFactory is added last, so the SDK builder's own adapters are
            // consulted before reflection.
            return new Retrofit.Builder().baseUrl(url.endsWith("/") ? url : url + "/")
                    .addConverterFactory(MoshiConverterFactory.create(SdkRetrofitClient.Companion.moshiBuilder().build()
                            .newBuilder().addLast(new KotlinJsonAdapterFactory()).build()))
                    .build();
        }));
    }
}
