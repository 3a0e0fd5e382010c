package ch.melrivel.payment.injection.component;

import android.content.Context;

import app.BaseUrlResolver;

import ch.melrivel.payment.MelrivelApplication;
import ch.melrivel.payment.injection.ApplicationComponent;
import ch.melrivel.payment.injection.ApplicationModule;
import ch.melrivel.payment.injection.ApplicationModule_ProvideContextFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import o.DispatchingInjectorFactory;

/**
 * The application component in the shape Dagger generates it (written by hand: the component
 * annotations were stripped). Its bindings are split by area, one class per part of the app, so
 * each part adds its providers and injector factories in its own file; this class holds what all
 * areas share and joins the areas' injector factories into the dispatching injector.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    final MelrivelApplication application;

    final Provider<MelrivelApplication> applicationProvider;

    /** The @ApplicationContext Context. */
    final Provider<Context> contextProvider;

    final StartBindings start;

    final BackendBindings backend;

    final LibraryBindings library;

    final SecurityBindings security;

    final ComponentsBindings components;

    final OnboardingBindings onboarding;

    final PaymentBindings payment;

    final P2pTransactionsBindings p2pTransactions;

    final MoneySettingsBindings moneySettings;

    final MarketingBindings marketing;

    final UnreachedBindings unreached;

    private DaggerApplicationComponent(ApplicationModule applicationModule,
            MelrivelApplication application) {
        this.application = application;
        this.applicationProvider = InstanceFactory.create(application);
        this.contextProvider = DoubleCheck.provider(
                ApplicationModule_ProvideContextFactory.create(applicationModule, applicationProvider));
        this.start = new StartBindings(this);
        this.backend = new BackendBindings(this);
        this.library = new LibraryBindings(this);
        this.security = new SecurityBindings(this);
        this.components = new ComponentsBindings(this);
        this.onboarding = new OnboardingBindings(this);
        this.payment = new PaymentBindings(this);
        this.p2pTransactions = new P2pTransactionsBindings(this);
        this.moneySettings = new MoneySettingsBindings(this);
        this.marketing = new MarketingBindings(this);
        this.unreached = new UnreachedBindings(this);
        backend.registerStartChecks();
    }

    public static ApplicationComponent.Builder builder() {
        return new Builder();
    }

    /** Every area's injector factories, keyed by the class they inject. */
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories = new LinkedHashMap<>();
        start.addInjectorFactories(factories);
        backend.addInjectorFactories(factories);
        library.addInjectorFactories(factories);
        security.addInjectorFactories(factories);
        components.addInjectorFactories(factories);
        onboarding.addInjectorFactories(factories);
        payment.addInjectorFactories(factories);
        p2pTransactions.addInjectorFactories(factories);
        moneySettings.addInjectorFactories(factories);
        marketing.addInjectorFactories(factories);
        unreached.addInjectorFactories(factories);
        return factories;
    }

    /** A new dispatching injector over all injector factories, as each injection site gets one. */
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingInjectorFactory.create(injectorFactories(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    /** The base-URL setting of both backends (a provision method in Dagger's terms). */
    public BaseUrlResolver baseUrlResolver() {
        return backend.baseUrlResolverProvider.get();
    }

    @Override
    public void inject(MelrivelApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    }

    private static final class Builder extends ApplicationComponent.Builder {
        private MelrivelApplication seedInstance;

        @Override
        public void seedInstance(MelrivelApplication instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(seedInstance, MelrivelApplication.class);
            return new DaggerApplicationComponent(new ApplicationModule(), seedInstance);
        }
    }
}
