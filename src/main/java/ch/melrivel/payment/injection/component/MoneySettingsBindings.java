package ch.melrivel.payment.injection.component;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import o.BankConnectionService;
import o.BankConnectionServiceImpl;

/**
 * The money-settings part's bindings: load and unload money and settings screens, with the subcomponents that inject them.
 */
final class MoneySettingsBindings {
    private final DaggerApplicationComponent component;
    /** One for the app: the bank list keeps the partner bank that the LSV registration then connects. */
    final Provider<BankConnectionService> bankConnectionServiceProvider;

    MoneySettingsBindings(DaggerApplicationComponent component) {
        this.component = component;
        this.bankConnectionServiceProvider = DoubleCheck.provider(
                () -> new BankConnectionServiceImpl(component.backend.issuerSmartphoneServiceProvider.get()));
    }

    void addInjectorFactories(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        SettingsScreensInjection.addInjectorFactories(component, factories);
        CloseAccountInjection.addInjectorFactories(component, factories);
        MoneyScreensInjection.addInjectorFactories(component, factories);
        LoadMoneyInjection.addInjectorFactories(component, factories);
        TransactionDetailPagesInjection.addInjectorFactories(component, factories);
        BnplSettingsInjection.addInjectorFactories(component, factories);
        ObneVanInjection.addInjectorFactories(component, factories);
        FinancialAccountsInjection.addInjectorFactories(component, factories);
    }
}
