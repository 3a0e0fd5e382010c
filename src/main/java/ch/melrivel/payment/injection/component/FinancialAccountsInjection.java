/*
 * Registers ten injectors for white-label settings screens and builds the financial-account client
 * they use. The limits, accounts and add-bank-account activities get only what injectHost sets,
 * while their fragments each get a content loader and a presenter. The detail, new-card and 3-D
 * Secure activities go through BaseActivityInjection.inject, and all but the 3-D Secure page also
 * get their own fields. Every screen here that talks to the backend gets its own client from
 * service, never a shared one.
 */
package ch.melrivel.payment.injection.component;

import ch.melrivel.payment.sc.ui.activities.settings.Settings3dSecureActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsBankAccountDetailsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreditCardDetailsActivity;
import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment;
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsManageAccountsFragment;
import ch.melrivel.payment.sc.ui.fragments.settings.SettingsLimitsFragment;

import app.AddBankAccountSettingsPage;

import common.CustomDialogHelper;
import common.FinancialAccountService;
import common.SettingsManageAccountsPresenter;
import common.Translations;
import common.WeakAuthenticationManager;

import core.DialogHelper;

import dagger.android.AndroidInjector;

import java.util.Map;

import javax.inject.Provider;

import o.AddBankAccountPresenter;
import o.LimitsPresenter;
import o.SettingsLimitsActivity;
import o.SettingsManageAccountsActivity;

/**
 * The white-label limits and funding-account screens (limits, accounts and cards, bank account and card details,
 * add bank account, new credit card and its 3-D Secure page): their hosts, fragments and the financial-account client (the white-label users API on the scheme base URL, as the pay-later eligibility). MoneySettingsBindings
 * adds them.
 */
final class FinancialAccountsInjection {
    private FinancialAccountsInjection() {
    }

    static void addInjectorFactories(DaggerApplicationComponent component,
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> factories) {
        // Host activities get only their host fields, and their fragments are injected separately
        // below.
        factories.put(SettingsLimitsActivity.class, () -> (AndroidInjector.Factory<SettingsLimitsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(SettingsLimitsFragment.class, () -> (AndroidInjector.Factory<SettingsLimitsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // service builds a new client at this point, so this presenter shares it with no other
            // screen.
            fragment.limitsPresenter = new LimitsPresenter(service(component));
        });
        factories.put(SettingsManageAccountsActivity.class, () -> (AndroidInjector.Factory<SettingsManageAccountsActivity>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(SettingsManageAccountsFragment.class, () -> (AndroidInjector.Factory<SettingsManageAccountsFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            fragment.manageAccountsPresenter = new SettingsManageAccountsPresenter(service(component));
            // The weak authentication state reads the security area's preferences rather than the
            // encrypted preferences holder.
            fragment.weakAuthenticationManager = new WeakAuthenticationManager(component.security.preferencesProvider.get());
            // Unlike the activities below, this fragment takes the dialog helper unwrapped,
            // without a CustomDialogHelper. dialogHelperProvider makes a new one on each get.
            fragment.customDialogHelper = component.library.dialogHelperProvider.get();
        });
        factories.put(AddBankAccountSettingsPage.class, () -> (AndroidInjector.Factory<AddBankAccountSettingsPage>) instance -> activity ->
                BaseActivityInjection.injectHost(component, activity));
        factories.put(ScSettingsAddBankAccountFragment.class, () -> (AndroidInjector.Factory<ScSettingsAddBankAccountFragment>) instance -> fragment -> {
            MarketingScreensInjection.injectContentLoader(component, fragment);
            // The one client is stored on the fragment and handed to its presenter, so both go
            // through the same instance.
            fragment.financialAccountService = service(component);
            fragment.presenter = new AddBankAccountPresenter(fragment.financialAccountService);
        });
        factories.put(SettingsBankAccountDetailsActivity.class, () -> (AndroidInjector.Factory<SettingsBankAccountDetailsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.financialAccountService = service(component);
            activity.customDialogHelper = new CustomDialogHelper(component.library.dialogHelperProvider.get());
        });
        factories.put(SettingsCreateCreditCardActivity.class, () -> (AndroidInjector.Factory<SettingsCreateCreditCardActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            // Each time this screen is injected, this points the process-wide Translations
            // singleton at the application context before the screen's fields are set.
            Translations.getInstance().setContext(component.contextProvider.get());
            activity.financialAccountService = service(component);
            activity.customDialogHelper = new CustomDialogHelper(component.library.dialogHelperProvider.get());
        });
        factories.put(SettingsCreditCardDetailsActivity.class, () -> (AndroidInjector.Factory<SettingsCreditCardDetailsActivity>) instance -> activity -> {
            BaseActivityInjection.inject(component, activity);
            activity.financialAccountService = service(component);
            activity.customDialogHelper = new CustomDialogHelper(component.library.dialogHelperProvider.get());
            // dialogHelperProvider is not cached, so the two get calls give two separate
            // DialogHelper instances: one wrapped in CustomDialogHelper and one used directly.
            activity.dialogHelper = component.library.dialogHelperProvider.get();
        });
        // The 3-D Secure page needs nothing beyond the base activity fields.
        factories.put(Settings3dSecureActivity.class, () -> (AndroidInjector.Factory<Settings3dSecureActivity>) instance -> activity ->
                BaseActivityInjection.inject(component, activity));
    }

    /**
     * Builds a fresh Retrofit implementation of FinancialAccountService.Api on the white-label
     * backend and wraps it, so each call yields a new client. It is package-private, so other
     * classes in this package can call it.
     */
    static FinancialAccountService service(DaggerApplicationComponent component) {
        return new FinancialAccountService(WhitelabelSecurityInjection.whitelabelBackend(component).retrofit(false)
                .create(FinancialAccountService.Api.class));
    }

}
