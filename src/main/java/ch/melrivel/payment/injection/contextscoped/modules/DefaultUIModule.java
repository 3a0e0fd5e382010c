/*
 * Declares which concrete class stands behind each screen contract's Presenter interface in the
 * context-scoped dependency graph, as abstract methods with no bodies. Each method's return type
 * is the interface that other code asks for, and its single parameter type is the implementation
 * supplied in its place. The pairing therefore lies in those two types, not in the method name.
 * Most pairs join XContract.Presenter with XPresenter, but a few join types with different names,
 * and one pair covers a Model rather than a Presenter. The class holds no state and needs no call
 * order.
 */
package ch.melrivel.payment.injection.contextscoped.modules;

import app.ActivatedCouponsContract;
import app.ActivatedCouponsPresenter;
import app.AddressFormContract;
import app.AddressFormPresenter;
import app.AvailableCouponsContract;
import app.AvailableCouponsPresenter;
import app.AvailableLoyaltyCardsContract;
import app.AvailableLoyaltyCardsPresenter;
import app.AvailableStampCardsContract;
import app.AvailableStampCardsPresenter;
import app.BankDeRegistrationContract;
import app.BankDeRegistrationPresenter;
import app.BaseContract;
import app.BasePresenter;
import app.BeaconTypeContract;
import app.BeaconTypePresenter;
import o.CardRegistrationPresenter;
import app.ChangePinContract;
import app.ChangePinPresenter;
import app.CouponsCoordinatorContract;
import app.CouponsCoordinatorPresenter;
import app.DeepLinkResolverContract;
import app.DeepLinkResolverPresenter;
import app.GifBrowserContract;
import app.GifBrowserPresenter;
import app.GifPreviewContract;
import app.GifPreviewPresenter;
import app.GiftBrowserContract;
import app.GiftBrowserPresenter;
import app.HomeContract;
import app.HomePresenter;
import app.IdentificationContract;
import app.IdentificationPresenter;
import app.LaunchSwitcherContract;
import app.LaunchSwitcherPresenter;
import app.LoadMoneyAccountsContract;
import app.LoadMoneyAccountsPresenter;
import app.LoadMoneyContract;
import app.LoadMoneyOverviewContract;
import app.LoadMoneyOverviewPresenter;
import app.LoadMoneyPresenter;
import app.LoyaltyActivateContract;
import app.LoyaltyActivatePresenter;
import app.LoyaltyCardDetailContract;
import app.LoyaltyCardDetailPresenter;
import app.LoyaltyCardScannerContract;
import app.LoyaltyCardScannerPresenter;
import app.LoyaltyCardsOverviewContract;
import app.LoyaltyCardsOverviewPresenter;
import app.LoyaltyCardsViewCoordinatorContract;
import app.LoyaltyCardsViewCoordinatorPresenter;
import app.LsvLightRegistrationCardFormContract;
import app.LsvLightRegistrationConditionsContract;
import app.LsvLightRegistrationConditionsPresenter;
import app.LsvLightRegistrationCoordinatorContract;
import app.LsvLightRegistrationCoordinatorPresenter;
import app.LsvLightRegistrationPersonalDetailsContract;
import app.LsvLightRegistrationPersonalDetailsPresenter;
import app.ManualTypeContract;
import app.ManualTypePresenter;
import app.MarketingCouponDetailsContract;
import app.MarketingCouponDetailsPresenter;
import app.MarketingDetailsVideoContract;
import app.MarketingDetailsVideoPresenter;
import app.MarketingFillerDetailsContract;
import app.MarketingFillerDetailsPresenter;
import app.MarketingShoppingTipDetailsContract;
import app.MarketingShoppingTipDetailsPresenter;
import app.MarketingStampCardDetailsContract;
import app.MarketingStampCardDetailsPresenter;
import app.MarketingTipAppDetailsContract;
import app.MarketingTipAppDetailsPresenter;
import app.MarketingTipCardDetailsContract;
import app.MarketingTipCardDetailsPresenter;
import app.MarketingTipTimebasedDetailsContract;
import app.MarketingTipTimebasedDetailsPresenter;
import app.MoreContract;
import app.MorePresenter;
import app.NavigationBaseContract;
import app.NavigationBasePresenter;
import app.NotificationBaseContract;
import app.NotificationBasePresenter;
import app.NotificationSettingsOnboardingContract;
import app.NotificationSettingsOnboardingPresenter;
import app.OnboardingContract;
import app.P2PChangeSettingsContract;
import app.P2PChangeSettingsPresenter;
import app.P2PSettingsContract;
import app.P2PSettingsPresenter;
import app.P2PSplitRequestContract;
import app.P2PSplitRequestPresenter;
import app.PaymentNotPossibleDialogContract;
import app.PaymentNotPossibleDialogPresenter;
import app.PaymentTypeV2Contract;
import app.PaymentTypeV2Presenter;
import app.PersonalDetailsFormContract;
import app.PersonalDetailsFormPresenter;
import app.QRTypeContract;
import app.QRTypePresenter;
import o.RegistrationPresenter;
import app.SettingsPaymentConfirmThresholdPresenter;
import app.SettingsProfileContract;
import app.SettingsProfilePresenter;
import app.SettingsSecurityContactContract;
import app.SettingsSecurityContactPresenter;
import app.SettingsSecurityContract;
import app.SettingsSecurityPresenter;
import app.SettingsTermsAndConditionsContract;
import app.SettingsTermsAndConditionsPresenter;
import app.StampCardsCardsOverviewModel;
import app.StampCardsCoordinatorContract;
import app.StampCardsCoordinatorPresenter;
import app.StampCardsOverviewContract;
import app.StampCardsOverviewPresenter;
import app.StartContract;
import app.StartPresenter;
import o.ThresholdCallbacks;
import app.TransactionDetailContract;
import app.TransactionDetailGenericContract;
import app.TransactionDetailGenericPresenter;
import app.TransactionDetailP2PGiftReceiverContract;
import app.TransactionDetailP2PGiftReceiverPresenter;
import app.TransactionDetailP2PGiftSenderContract;
import app.TransactionDetailP2PGiftSenderPresenter;
import app.TransactionDetailP2PReceiverContract;
import app.TransactionDetailP2PReceiverPresenter;
import app.TransactionDetailP2PSenderContract;
import app.TransactionDetailP2PSenderPresenter;
import app.TransactionDetailPresenter;
import app.UOFConnectionsContract;
import app.UOFConnectionsPresenter;
import app.UnloadContract;
import app.UnloadPresenter;
import app.WalletDetailCardContract;
import app.WalletDetailCardPresenter;

/**
 * Abstract, so that its methods can be declared without bodies; each one states a pairing of types
 * rather than doing any work.
 */
public abstract class DefaultUIModule {
    /**
     * Named after the implementation class instead of carrying a bind prefix; the name plays no
     * part in the pairing, which still maps DeepLinkResolverContract.Presenter to
     * DeepLinkResolverPresenter.
     */
    public abstract DeepLinkResolverContract.Presenter DeepLinkResolverPresenter(DeepLinkResolverPresenter presenter);

    /**
     * A request for ManualTypeContract.Presenter is answered with ManualTypePresenter; the QR,
     * beacon and V2 payment-type presenters are paired separately further down.
     */
    public abstract ManualTypeContract.Presenter bindManualTypePresenter(ManualTypePresenter presenter);

    /**
     * This pairing holds only while WalletDetailCardPresenter implements
     * WalletDetailCardContract.Presenter, so a change to that class's type hierarchy affects this
     * line.
     */
    public abstract WalletDetailCardContract.Presenter bindWalletDetailCardContractPresenter(WalletDetailCardPresenter presenter);

    public abstract LoyaltyCardsOverviewContract.Presenter bindLoyaltyCardsOverviewContractPresenter(LoyaltyCardsOverviewPresenter presenter);

    /**
     * Coordinator presenter for the loyalty card views; the overview and detail presenters have
     * their own pairings nearby, so each of the three can be replaced on its own.
     */
    public abstract LoyaltyCardsViewCoordinatorContract.Presenter bindLoyaltyCardsViewCoordinatorPresenter(LoyaltyCardsViewCoordinatorPresenter presenter);

    public abstract LoadMoneyOverviewContract.Presenter bindLoadMoneyOverviewContractPresenter(LoadMoneyOverviewPresenter presenter);

    public abstract LoyaltyCardDetailContract.Presenter bindLoyaltyCardDetailContractPresenter(LoyaltyCardDetailPresenter presenter);

    public abstract TransactionDetailContract.Presenter bindTransactionDetailContractPresenter(TransactionDetailPresenter presenter);

    /**
     * Each interface here has exactly one implementation, so a second pairing for
     * IdentificationContract.Presenter in the same graph would clash with this one.
     */
    public abstract IdentificationContract.Presenter bindIdentificationPresenter(IdentificationPresenter presenter);

    /**
     * Kept apart from the BaseContract and NotificationBaseContract pairings further down; each of
     * these base interfaces names its own presenter class.
     */
    public abstract NavigationBaseContract.Presenter bindNavigationBasePresenter(NavigationBasePresenter presenter);

    public abstract MarketingTipTimebasedDetailsContract.Presenter bindMarketingTipTimebasedDetailsContractPresenter(MarketingTipTimebasedDetailsPresenter presenter);

    /**
     * The names differ here: OnboardingContract.Presenter is answered by RegistrationPresenter
     * from package o, and no class named OnboardingPresenter is imported.
     */
    public abstract OnboardingContract.Presenter bindOnboardingPresenter(RegistrationPresenter presenter);

    public abstract LaunchSwitcherContract.Presenter bindLaunchSwitcherContractPresenter(LaunchSwitcherPresenter presenter);

    public abstract LoadMoneyAccountsContract.Presenter bindLoadMoneyAccountsContractPresenter(LoadMoneyAccountsPresenter contractPresenter);

    public abstract GifPreviewContract.Presenter bindGifPreviewPresenter(GifPreviewPresenter presenter);

    public abstract GiftBrowserContract.Presenter bindGiftBrowserPresenter(GiftBrowserPresenter presenter);

    public abstract ActivatedCouponsContract.Presenter bindActivatedCouponsContractPresenter(ActivatedCouponsPresenter presenter);

    /**
     * Overview presenter for stamp cards; the next line pairs the same contract's Model, so the
     * overview gets both its presenter and its model from this module.
     */
    public abstract StampCardsOverviewContract.Presenter bindStampCardsOverviewContractPresenter(StampCardsOverviewPresenter presenter);

    /**
     * The only Model pairing in the class: StampCardsOverviewContract.Model resolves to
     * StampCardsCardsOverviewModel, while every other entry pairs a Presenter interface.
     */
    public abstract StampCardsOverviewContract.Model bindStampCardsCardsOverviewContractModel(StampCardsCardsOverviewModel model);

    public abstract NotificationSettingsOnboardingContract.Presenter bindNotificationSettingsOnboardingPresenter(NotificationSettingsOnboardingPresenter presenter);

    public abstract P2PSplitRequestContract.Presenter bindP2PSplitRequestPresenter(P2PSplitRequestPresenter presenter);

    /**
     * Coordinator presenter for coupons; the available and activated coupon lists get their own
     * presenters from the pairings around it.
     */
    public abstract CouponsCoordinatorContract.Presenter bindCouponsCoordinatorContractPresenter(CouponsCoordinatorPresenter coordinatorPresenter);

    public abstract AvailableCouponsContract.Presenter bindAvailableCouponsContractPresenter(AvailableCouponsPresenter presenter);

    /**
     * First of the P2P transaction-detail pairs; sender, receiver, gift sender and gift receiver
     * each have their own contract and presenter, next to the plain and generic transaction-detail
     * pairings.
     */
    public abstract TransactionDetailP2PSenderContract.Presenter bindTransactionDetailP2PSenderPresenter(TransactionDetailP2PSenderPresenter presenter);

    public abstract SettingsProfileContract.Presenter bindSettingsProfileContractPresenter(SettingsProfilePresenter presenter);

    public abstract LoyaltyActivateContract.Presenter bindLoyaltyActivateContractPresenter(LoyaltyActivatePresenter contractPresenter);

    public abstract SettingsSecurityContract.Presenter bindSettingsSecurityContractPresenter(SettingsSecurityPresenter contractPresenter);

    public abstract P2PChangeSettingsContract.Presenter bindP2PChangeSettingsPresenter(P2PChangeSettingsPresenter presenter);

    /**
     * Start of the LSV light registration group; conditions, personal details, card form and
     * coordinator each get their own presenter from the pairings that follow.
     */
    public abstract LsvLightRegistrationConditionsContract.Presenter bindLsvLightRegistrationConditionsContractPresenter(LsvLightRegistrationConditionsPresenter presenter);

    public abstract LsvLightRegistrationPersonalDetailsContract.Presenter bindLsvLightRegistrationPersonalDetailsContractPresenter(LsvLightRegistrationPersonalDetailsPresenter presenter);

    /**
     * The card-form contract is answered by CardRegistrationPresenter from package o, not by a
     * class named after LsvLightRegistrationCardForm.
     */
    public abstract LsvLightRegistrationCardFormContract.Presenter bindLsvLightRegistrationCardFormContractPresenter(CardRegistrationPresenter presenter);

    public abstract TransactionDetailP2PReceiverContract.Presenter bindTransactionDetailP2PReceiverPresenter(TransactionDetailP2PReceiverPresenter presenter);

    public abstract StampCardsCoordinatorContract.Presenter bindStampCardsCoordinatorPresenter(StampCardsCoordinatorPresenter presenter);

    public abstract LoadMoneyContract.Presenter bindLoadMoneyContractPresenter(LoadMoneyPresenter presenter);

    /**
     * Coordinator for the LSV light registration steps paired above; its parameter name differs
     * from the others, which has no effect on what is supplied.
     */
    public abstract LsvLightRegistrationCoordinatorContract.Presenter bindLsvLightRegistrationCoordinatorPresenter(LsvLightRegistrationCoordinatorPresenter registrationCoordinatorPresenter);

    public abstract AvailableStampCardsContract.Presenter bindAvailableStampCardsContractPresenter(AvailableStampCardsPresenter contractPresenter);

    public abstract GifBrowserContract.Presenter bindGifBrowserPresenter(GifBrowserPresenter presenter);

    public abstract UOFConnectionsContract.Presenter bindUOFConnectionsContractPresenter(UOFConnectionsPresenter presenter);

    public abstract LoyaltyCardScannerContract.Presenter bindLoyaltyCardScannerContractPresenter(LoyaltyCardScannerPresenter loyaltyCardScannerPresenter);

    public abstract ChangePinContract.Presenter bindChangePinPresenter(ChangePinPresenter changePinPresenter);

    /**
     * The method name says Melrivel while the types say App; the types decide the outcome, so
     * MarketingTipAppDetailsContract.Presenter receives MarketingTipAppDetailsPresenter.
     */
    public abstract MarketingTipAppDetailsContract.Presenter bindMarketingTipMelrivelDetailsContractPresenter(MarketingTipAppDetailsPresenter presenter);

    public abstract AvailableLoyaltyCardsContract.Presenter bindAvailableLoyaltyCardsContractPresenter(AvailableLoyaltyCardsPresenter contractPresenter);

    public abstract MarketingShoppingTipDetailsContract.Presenter bindMarketingShoppingTipDetailsContractPresenter(MarketingShoppingTipDetailsPresenter presenter);

    public abstract BankDeRegistrationContract.Presenter bindBankDeRegistrationContractPresenter(BankDeRegistrationPresenter contractPresenter);

    public abstract TransactionDetailP2PGiftReceiverContract.Presenter bindTransactionDetailP2PGiftReceiverPresenter(TransactionDetailP2PGiftReceiverPresenter presenter);

    public abstract P2PSettingsContract.Presenter bindP2PSettingsContractPresenter(P2PSettingsPresenter contractPresenter);

    public abstract StartContract.Presenter bindStartContractPresenter(StartPresenter contractPresenter);

    /**
     * BasePresenter backs BaseContract.Presenter, separately from the navigation and notification
     * base interfaces, which have their own pairings.
     */
    public abstract BaseContract.Presenter bindBaseContractPresenter(BasePresenter contractPresenter);

    /**
     * The parameter is named notificationController, but its type, NotificationBasePresenter, is
     * what is supplied for NotificationBaseContract.Presenter.
     */
    public abstract NotificationBaseContract.Presenter bindNotificationBasePresenter(NotificationBasePresenter notificationController);

    public abstract SettingsSecurityContactContract.Presenter bindSettingsSecurityContactContractPresenter(SettingsSecurityContactPresenter securityContactContractPresenter);

    public abstract MarketingDetailsVideoContract.Presenter bindMarketingDetailsVideoContractPresenter(MarketingDetailsVideoPresenter presenter);

    /**
     * The spelling in the method and parameter names does not affect the outcome; only the two
     * types count, so BeaconTypeContract.Presenter resolves to BeaconTypePresenter.
     */
    public abstract BeaconTypeContract.Presenter bindBeconTypePresenter(BeaconTypePresenter beconTypePresenter);

    public abstract MarketingTipCardDetailsContract.Presenter bindMarketingTipCardDetailsContractPresenter(MarketingTipCardDetailsPresenter presenter);

    /**
     * The requested interface is ThresholdCallbacks.Presenter from package o, not a type named
     * after the method. Code must ask for ThresholdCallbacks.Presenter to receive
     * SettingsPaymentConfirmThresholdPresenter.
     */
    public abstract ThresholdCallbacks.Presenter bindSettingsPaymentConfirmThresholdContractPresenter(SettingsPaymentConfirmThresholdPresenter presenter);

    public abstract HomeContract.Presenter bindHomeContractPresenter(HomePresenter presenter);

    /**
     * MoreContract.Presenter resolves to MorePresenter; the method name differs from both types
     * and is not used to match them.
     */
    public abstract MoreContract.Presenter bindMelrivelMorePresneter(MorePresenter presenter);

    public abstract UnloadContract.Presenter bindUnloadContractPresenter(UnloadPresenter presenter);

    /**
     * No non-V2 payment-type contract is paired in this class, so PaymentTypeV2Contract.Presenter
     * is the interface to request.
     */
    public abstract PaymentTypeV2Contract.Presenter bindPaymentTypeContractPresenterV2(PaymentTypeV2Presenter presenter);

    public abstract MarketingFillerDetailsContract.Presenter bindMarketingFillerDetailsContractPresenter(MarketingFillerDetailsPresenter presenter);

    public abstract AddressFormContract.Presenter bindAddressFormPresenter(AddressFormPresenter presenter);

    public abstract PaymentNotPossibleDialogContract.Presenter bindPaymentNotPossibleDialogPresenter(PaymentNotPossibleDialogPresenter presenter);

    public abstract MarketingCouponDetailsContract.Presenter bindMarketingCouponDetailsContractPresenter(MarketingCouponDetailsPresenter presenter);

    public abstract MarketingStampCardDetailsContract.Presenter bindMarketingStampCardDetailsContractPresenter(MarketingStampCardDetailsPresenter presenter);

    public abstract PersonalDetailsFormContract.Presenter bindPersonalDetailsFormPresenter(PersonalDetailsFormPresenter presenter);

    public abstract QRTypeContract.Presenter bindQRTypePresenter(QRTypePresenter presenter);

    public abstract SettingsTermsAndConditionsContract.Presenter bindSettingsTermsAndConditionsPresenter(SettingsTermsAndConditionsPresenter presenter);

    /**
     * Kept apart from the plain TransactionDetailContract pairing and from the P2P variants, so
     * requesting one of these contracts never yields another contract's presenter.
     */
    public abstract TransactionDetailGenericContract.Presenter bindTransactionDetailGenericContractPresenter(TransactionDetailGenericPresenter presenter);

    /**
     * Last of the P2P transaction-detail pairs; a new screen contract is added as one more
     * abstract method of the same shape.
     */
    public abstract TransactionDetailP2PGiftSenderContract.Presenter bindTransactionDetailP2PGiftSenderPresenter(TransactionDetailP2PGiftSenderPresenter presenter);
}
