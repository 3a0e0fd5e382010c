/*
 * Declares one abstract method without parameters for each screen; each returns an activity type
 * and carries the activity scope annotation, so every listed activity gets its own scoped injector
 * declaration. The methods contain no logic and nothing here calls them, so the class is read only
 * for its declarations. Each companion class named ActivityInjectorModule_Contributes followed by
 * the method name declares a scoped subcomponent that extends Injector of the same activity type,
 * plus a Factory passed to bindFactory. Method names do not always match the returned type, so
 * look up a companion by the method name, not by the activity name.
 */
package ch.melrivel.payment.injection;

import ch.melrivel.injection.annotation.scope.ActivityScoped;
import ch.melrivel.payment.sc.ui.activities.FinalStepActivity;
import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity;
import ch.melrivel.payment.sc.ui.activities.demo.WhitelabelDemoModeActivity;
import ch.melrivel.payment.sc.ui.activities.settings.ScCloseAccountActivity;
import ch.melrivel.payment.sc.ui.activities.settings.ScSettingsTermsAndConditionsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.Settings3dSecureActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsBankAccountDetailsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreateCreditCardActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsCreditCardDetailsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsExternalLimitsActivity;
import ch.melrivel.payment.sc.ui.activities.settings.SettingsPhoneNumberChangeActivity;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationActivity;
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationWebViewActivity;
import ch.melrivel.payment.ui.activities.bnpl.BnplSettingsActivity;
import ch.melrivel.payment.ui.activities.closeaccount.CloseAccountActivity;
import ch.melrivel.payment.ui.activities.confirmation.p2p.P2PResultActivity;
import ch.melrivel.payment.ui.activities.deeplink.DeepLinkResolverActivity;
import ch.melrivel.payment.ui.activities.home.HomeActivity;
import ch.melrivel.payment.ui.activities.identification.IdentificationActivity;
import ch.melrivel.payment.ui.activities.identification.IdentificationSuccessActivity;
import ch.melrivel.payment.ui.activities.launchswitcher.LaunchSwitcherActivity;
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity;
import ch.melrivel.payment.ui.activities.loadmoney.deregistration.BankDeregistrationActivity;
import ch.melrivel.payment.ui.activities.loadmoney.esr.LoadMoneyByIbanActivity;
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.LsvLightRegistrationActivity;
import ch.melrivel.payment.ui.activities.loyaltycards.LoyaltyCardsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.challenges.ChallengesActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity;
import ch.melrivel.payment.ui.activities.mobilemarketing.stampcards.StampCardsActivity;
import ch.melrivel.payment.ui.activities.navigation.MoreMenuActivity;
import ch.melrivel.payment.ui.activities.onboarding.OnboardingIntroActivity;
import ch.melrivel.payment.ui.activities.onboarding.location.RegistrationLocationActivity;
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingActivity;
import ch.melrivel.payment.ui.activities.onboarding.newuser.OnboardingSuccessActivity;
import ch.melrivel.payment.ui.activities.p2p.P2PRequestActivity;
import ch.melrivel.payment.ui.activities.payment.flow.PaymentActivity;
import ch.melrivel.payment.ui.activities.payment.type.PaymentTypesActivity;
import ch.melrivel.payment.ui.activities.paymentexplanation.PaymentExplanationOverlayActivity;
import ch.melrivel.payment.ui.activities.registration.RegistrationActivity;
import ch.melrivel.payment.ui.activities.settings.SettingsTermsAndConditionsActivity;
import ch.melrivel.payment.ui.activities.settings.changepin.ChangePinActivity;
import ch.melrivel.payment.ui.activities.settings.helpandcontact.SettingsHelpAndContactActivity;
import ch.melrivel.payment.ui.activities.settings.imprint.SettingsImprintActivity;
import ch.melrivel.payment.ui.activities.settings.thirdpartyoffer.SettingsThirdPartyOfferActivity;
import ch.melrivel.payment.ui.activities.settings.unload.SettingsUnloadMoneyActivity;
import ch.melrivel.payment.ui.activities.start.StartActivity;
import ch.melrivel.payment.ui.activities.obnevan.ObneVanActivity;
import ch.melrivel.payment.ui.activities.twintmore.MelrivelMoreActivity;
import ch.melrivel.payment.ui.activities.uof.UOFRegistrationActivity;

import o.AnalyticsActivity;
import o.LoadMoneyLsvActivity;
import o.DataProtectionActivity;
import o.MoreFavoritesViewModel.DocumentBackCaptureActivity;
import o.MoreFavoritesViewModel.DocumentFrontCaptureActivity;
import o.MoreFavoritesViewModel.SelfieCaptureActivity;
import o.GiftBrowserActivity;
import common.GiftDetailActivity;
import app.GifBrowserActivity;
import app.LoadMoneyOverviewScreen;
import app.CardCaptureActivity;
import app.P2PSendActivity;
import o.ResultActivity;
import app.AddBankAccountSettingsPage;
import o.SettingsLimitsActivity;
import o.SettingsManageAccountsActivity;
import o.NotificationSettingsScreen;
import core.P2PSettingsActivity;
import app.SettingsPaymentConfirmThresholdActivity;
import o.RegisteredAccountDataActivity;
import o.SettingsSecurityActivity;
import o.SecurityContactActivity;
import o.DemoModeActivity;
import o.RegistrationStartActivity;
import o.TermsAndConditionsActivity;
import o.TransactionHistoryActivity;
import app.MoreDisclaimerActivity;
import o.UOFConnectionsActivity;

/**
 * The class is abstract and has no fields or constructor of its own; a new screen needs a
 * declaration here, and each existing case also has a matching companion class in this package.
 */
public abstract class ActivityInjectorModule {
    /**
     * The method name and the returned type differ here: the name says whitelabel demo start, but
     * the type is DemoModeActivity from package o.
     */
    @ActivityScoped
    public abstract DemoModeActivity contributesWhitelabelDemoModeStartActivityInjector();

    /**
     * This is separate from the declaration above: it returns the demo activity from the sc demo
     * package, so each demo screen has its own scope.
     */
    @ActivityScoped
    public abstract WhitelabelDemoModeActivity contributesWhitelabelDemoModeActivityInjector();

    @ActivityScoped
    public abstract LaunchSwitcherActivity contributesLaunchSwitcherActivityInjector();

    @ActivityScoped
    public abstract RegistrationActivity contributesRegistrationActivityInjector();

    /**
     * The method name reads StartRegistration, but the type is RegistrationStartActivity from
     * package o; use the method name as written when looking for its companion.
     */
    @ActivityScoped
    public abstract RegistrationStartActivity contributesStartRegistrationActivityInjector();

    /**
     * The intro screen and the main onboarding screen each have their own scoped declaration.
     */
    @ActivityScoped
    public abstract OnboardingIntroActivity contributesOnboardingIntroActivityInjector();

    @ActivityScoped
    public abstract OnboardingActivity contributesOnboardingActivityInjector();

    /**
     * This type comes from the sc activities package, unlike RegistrationActivity above, which is
     * under ui.activities.registration.
     */
    @ActivityScoped
    public abstract RegistrationProcessActivity contributesRegistrationProcessActivityInjector();

    /**
     * StartActivity is a different type from RegistrationStartActivity above; they come from
     * ui.activities.start and package o.
     */
    @ActivityScoped
    public abstract StartActivity contributesStartActivityInjector();

    @ActivityScoped
    public abstract IdentificationActivity contributesIdentificationActivityInjector();

    @ActivityScoped
    public abstract IdentificationSuccessActivity contributesIdentificationSuccessActivityInjector();

    /**
     * The name says selfie with ID, but the returned type is SelfieCaptureActivity, nested in
     * MoreFavoritesViewModel from package o; the two document capture screens below use the same
     * nesting.
     */
    @ActivityScoped
    public abstract SelfieCaptureActivity contributesGetSelfieWithIdActivityInjector();

    /**
     * Named GetFrontId, but it returns DocumentFrontCaptureActivity.
     */
    @ActivityScoped
    public abstract DocumentFrontCaptureActivity contributesGetFrontIdActivityInjector();

    /**
     * Named GetBackId, but it returns DocumentBackCaptureActivity, the partner of the front
     * capture above.
     */
    @ActivityScoped
    public abstract DocumentBackCaptureActivity contributesGetBackIdActivityInjector();

    @ActivityScoped
    public abstract OnboardingSuccessActivity contributesOnboardingSuccessActivityInjector();

    @ActivityScoped
    public abstract ObneVanActivity contributesObneVanActivityInjector();

    /**
     * This is the web-view variant from the sc package; the plain TwoFactorAuthenticationActivity
     * is declared separately further down, so each has its own scope.
     */
    @ActivityScoped
    public abstract TwoFactorAuthenticationWebViewActivity contributesTwoFactorAuthenticationWebViewActivityInjector();

    @ActivityScoped
    public abstract HomeActivity contributesHomeActivityInjector();

    @ActivityScoped
    public abstract RegistrationLocationActivity contributesRegistrationLocationActivityInjector();

    /**
     * The main payment screen, the payment type choice, the result screen and the explanation
     * overlay each get a separate scoped declaration.
     */
    @ActivityScoped
    public abstract PaymentActivity contributesPaymentActivityInjector();

    @ActivityScoped
    public abstract PaymentTypesActivity contributesPaymentTypesActivityInjector();

    /**
     * This is the general ResultActivity from package o; P2P results use the separate
     * P2PResultActivity declared below.
     */
    @ActivityScoped
    public abstract ResultActivity contributesResultActivityInjector();

    @ActivityScoped
    public abstract PaymentExplanationOverlayActivity contributesPaymentExplanationOverlayActivityInjector();

    /**
     * The P2P request, send and result screens are three separate types from three packages, each
     * with its own injector declaration.
     */
    @ActivityScoped
    public abstract P2PRequestActivity contributesP2PRequestActivityInjector();

    @ActivityScoped
    public abstract P2PSendActivity contributesP2PSendActivityInjector();

    @ActivityScoped
    public abstract P2PResultActivity contributesP2PResultActivityInjector();

    /**
     * The method says LoadMoneyOverviewActivity, but the returned type is LoadMoneyOverviewScreen
     * from package app.
     */
    @ActivityScoped
    public abstract LoadMoneyOverviewScreen contributesLoadMoneyOverviewActivityInjector();

    /**
     * Named BankLoadMoney, but it returns LoadMoneyLsvActivity; the companion
     * ActivityInjectorModule_ContributesBankLoadMoneyActivityInjector binds the same type, so
     * companions are named after the method.
     */
    @ActivityScoped
    public abstract LoadMoneyLsvActivity contributesBankLoadMoneyActivityInjector();

    /**
     * This is GiftBrowserActivity from package o; do not confuse it with GifBrowserActivity from
     * package app, declared a few lines below.
     */
    @ActivityScoped
    public abstract GiftBrowserActivity contributesGiftBrowserActivityInjector();

    /**
     * Named GiftPreview, but it returns GiftDetailActivity from package common.
     */
    @ActivityScoped
    public abstract GiftDetailActivity contributesGiftPreviewActivityInjector();

    /**
     * The coupons, stamp cards and challenges screens each get a separate declaration from the
     * mobile marketing packages.
     */
    @ActivityScoped
    public abstract CouponsActivity contributesCouponsActivityInjector();

    @ActivityScoped
    public abstract StampCardsActivity contributesStampCardsActivityInjector();

    /**
     * The companion ActivityInjectorModule_ContributesChallengesActivityInjector declares the
     * matching scoped subcomponent.
     */
    @ActivityScoped
    public abstract ChallengesActivity contributesChallengesActivityInjector();

    /**
     * GifBrowserActivity differs by one letter from GiftBrowserActivity above but is a different
     * type from package app; check the import before editing either one.
     */
    @ActivityScoped
    public abstract GifBrowserActivity contributesGifBrowserActivityInjector();

    /**
     * Named Transactions, but it returns TransactionHistoryActivity from package o.
     */
    @ActivityScoped
    public abstract TransactionHistoryActivity contributesTransactionsActivityInjector();

    @ActivityScoped
    public abstract MoreMenuActivity contributesMoreMenuActivityInjector();

    @ActivityScoped
    public abstract LoyaltyCardsActivity contributesLoyaltyCardsActivityInjector();

    @ActivityScoped
    public abstract SettingsHelpAndContactActivity contributesSettingsHelpAndContactActivityInjector();

    /**
     * Three terms-and-conditions screens are declared: this one from ui.activities.settings,
     * TermsAndConditionsActivity from package o next, and ScSettingsTermsAndConditionsActivity
     * further down.
     */
    @ActivityScoped
    public abstract SettingsTermsAndConditionsActivity contributesSettingsTermsAndConditionsActivityInjector();

    @ActivityScoped
    public abstract TermsAndConditionsActivity contributesTermsAndConditionsActivityInjector();

    /**
     * The data protection and analytics screens both come from package o; the analytics companion
     * class declares its scoped subcomponent.
     */
    @ActivityScoped
    public abstract DataProtectionActivity contributesDataProtectionActivityInjector();

    @ActivityScoped
    public abstract AnalyticsActivity contributesAnalyticsActivityInjector();

    @ActivityScoped
    public abstract SettingsImprintActivity contributesSettingsImprintActivityInjector();

    /**
     * The credit card creation, details and 3-D Secure screens come from the sc settings package,
     * while ChangePinActivity between them comes from ui.activities.settings.changepin.
     */
    @ActivityScoped
    public abstract SettingsCreateCreditCardActivity contributesSettingsCreateCreditCardActivityInjector();

    /**
     * Paired with the companion ActivityInjectorModule_ContributesChangePinActivityInjector.
     */
    @ActivityScoped
    public abstract ChangePinActivity contributesChangePinActivityInjector();

    @ActivityScoped
    public abstract SettingsCreditCardDetailsActivity contributesSettingsCreditCardDetailsActivityInjector();

    @ActivityScoped
    public abstract Settings3dSecureActivity contributesSettings3dSecureActivityInjector();

    @ActivityScoped
    public abstract SettingsUnloadMoneyActivity contributesSettingsUnloadMoneyActivityInjector();

    /**
     * SettingsManageAccountsActivity comes from package o, unlike the nearby settings screens from
     * the ui and sc packages.
     */
    @ActivityScoped
    public abstract SettingsManageAccountsActivity contributesSettingsManageAccountsActivityInjector();

    @ActivityScoped
    public abstract SettingsPhoneNumberChangeActivity contributesSettingsPhoneNumberChangeActivityInjector();

    /**
     * Named NotificationSettings, but it returns NotificationSettingsScreen from package o.
     */
    @ActivityScoped
    public abstract NotificationSettingsScreen contributesSettingsNotificationSettingsActivityInjector();

    @ActivityScoped
    public abstract SettingsThirdPartyOfferActivity contributesSettingsThirdPartyOfferActivityInjector();

    @ActivityScoped
    public abstract FinalStepActivity contributesFinalStepActivityInjector();

    /**
     * This is the sc close-account screen; CloseAccountActivity from ui.activities.closeaccount is
     * a separate declaration below with its own companion class.
     */
    @ActivityScoped
    public abstract ScCloseAccountActivity contributesScCloseAccountActivityInjector();

    /**
     * Named ScSettingsAddBankAccount, but it returns AddBankAccountSettingsPage from package app.
     */
    @ActivityScoped
    public abstract AddBankAccountSettingsPage contributesScSettingsAddBankAccountActivityInjector();

    @ActivityScoped
    public abstract SettingsBankAccountDetailsActivity contributesSettingsBankAccountDetailsActivityInjector();

    /**
     * The external limits screen comes from the sc package; SettingsLimitsActivity from package o
     * is declared separately near the end.
     */
    @ActivityScoped
    public abstract SettingsExternalLimitsActivity contributesSettingsExternalLimitsActivityInjector();

    @ActivityScoped
    public abstract ScSettingsTermsAndConditionsActivity contributesScSettingsTermsAndConditionsActivityInjector();

    /**
     * Paired with ActivityInjectorModule_ContributesCloseAccountActivityInjector, which binds this
     * ui type and not ScCloseAccountActivity.
     */
    @ActivityScoped
    public abstract CloseAccountActivity contributesCloseAccountActivityInjector();

    /**
     * This is the two-factor screen without a web view, from the sc package, separate from the
     * web-view declaration earlier.
     */
    @ActivityScoped
    public abstract TwoFactorAuthenticationActivity contributesTwoFactorAuthenticationActivityInjector();

    /**
     * The account list and IBAN load screens; the IBAN screen is in a package named esr.
     */
    @ActivityScoped
    public abstract LoadMoneyAccountsActivity contributesLoadMoneyAccountsActivityInjector();

    @ActivityScoped
    public abstract LoadMoneyByIbanActivity contributesLoadMoneyByIbanActivityInjector();

    /**
     * The UOF registration and connections screens come from different packages, ui.activities.uof
     * and o.
     */
    @ActivityScoped
    public abstract UOFRegistrationActivity contributesUOFRegistrationActivityInjector();

    @ActivityScoped
    public abstract UOFConnectionsActivity contributesUOFConnectionsActivityInjector();

    @ActivityScoped
    public abstract DeepLinkResolverActivity contributesDeepLinkResolverActivityInjector();

    @ActivityScoped
    public abstract MelrivelMoreActivity contributesMelrivelMoreActivityInjector();

    /**
     * Named MelrivelMoreDisclaimer, but it returns MoreDisclaimerActivity from package app.
     */
    @ActivityScoped
    public abstract MoreDisclaimerActivity contributesMelrivelMoreDisclaimerActivityInjector();

    /**
     * Named LsvLightCardCapture, but it returns the general CardCaptureActivity from package app;
     * the LSV light registration screen follows.
     */
    @ActivityScoped
    public abstract CardCaptureActivity contributesLsvLightCardCaptureActivityInjector();

    @ActivityScoped
    public abstract LsvLightRegistrationActivity contributesLsvLightRegistrationActivityInjector();

    /**
     * Paired with the companion
     * ActivityInjectorModule_ContributesBankDeregistrationActivityInjector.
     */
    @ActivityScoped
    public abstract BankDeregistrationActivity contributesBankDeregistrationActivityInjector();

    @ActivityScoped
    public abstract SettingsSecurityActivity contributesSettingsSecurityActivityInjector();

    /**
     * Named SettingsSecurityContact, but it returns SecurityContactActivity from package o.
     */
    @ActivityScoped
    public abstract SecurityContactActivity contributesSettingsSecurityContactActivityInjector();

    /**
     * Named SettingsProfile, but it returns RegisteredAccountDataActivity from package o; search
     * by type, not by method name, to find this screen's declaration.
     */
    @ActivityScoped
    public abstract RegisteredAccountDataActivity contributesSettingsProfileActivityInjector();

    /**
     * Named SettingsP2P, but it returns P2PSettingsActivity from package core.
     */
    @ActivityScoped
    public abstract P2PSettingsActivity contributesSettingsP2PActivityInjector();

    /**
     * The general limits screen from package o, separate from SettingsExternalLimitsActivity in
     * the sc package.
     */
    @ActivityScoped
    public abstract SettingsLimitsActivity contributesSettingsLimitsActivityInjector();

    @ActivityScoped
    public abstract SettingsPaymentConfirmThresholdActivity contributesSettingsPaymentConfirmThresholdActivityInjector();

    /**
     * The last declaration; paired with the companion
     * ActivityInjectorModule_ContributesBnplSettingsActivityInjector.
     */
    @ActivityScoped
    public abstract BnplSettingsActivity contributesBnplSettingsActivityInjector();
}
