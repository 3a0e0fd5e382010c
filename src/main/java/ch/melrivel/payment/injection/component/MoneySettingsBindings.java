package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

/**
 * The money-settings part's bindings: load and unload money and settings screens, with the subcomponents that inject them.
 */
final class MoneySettingsBindings {
    private final DaggerApplicationComponent component;

    MoneySettingsBindings(DaggerApplicationComponent component) {
        this.component = component;
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        SettingsScreensInjection.addInjectorFactories(component, factories);
        CloseAccountInjection.addInjectorFactories(component, factories);
        MoneyScreensInjection.addInjectorFactories(component, factories);
        LoadMoneyInjection.addInjectorFactories(component, factories);
        TransactionDetailPagesInjection.addInjectorFactories(component, factories);
        BnplSettingsInjection.addInjectorFactories(component, factories);
    }
}
