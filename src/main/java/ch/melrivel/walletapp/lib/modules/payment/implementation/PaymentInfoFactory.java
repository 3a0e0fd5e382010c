/*
 * Builds PaymentInfo objects and moves them forward as payment information responses,
 * confirmations, notifications, pairing, merchant, card-on-file and buy-now-pay-later responses
 * arrive, through a single enum-constant instance. A full payment information response is copied
 * field by field by updatePaymentInfo, while the other overloads each write only their own subset
 * of fields. Overloads that take an order-bearing response first check that its order UUID matches
 * the one already held and throw PaymentModuleException if it does not; some of them also mark the
 * payment FAILED. The status only moves from PAIRED to SUCCESSFUL, except on confirmation, which
 * sets SUCCESSFUL outright. setPackageName should be called before any receipt URL is resolved,
 * because the value is shared by every caller of the singleton.
 */
package ch.melrivel.walletapp.lib.modules.payment.implementation;

import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.CombinedPaymentUofResponse;
import ch.melrivel.scheme.sdk.model.ConfirmPaymentConfirmationResponse;
import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.CreatePairingResponse;
import ch.melrivel.scheme.sdk.model.MerchantInformationResponse;
import ch.melrivel.scheme.sdk.model.NotificationSchemeData;
import ch.melrivel.scheme.sdk.model.PaymentAuthorizationType;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponse;
import ch.melrivel.scheme.sdk.model.PaymentInformationResponseState;
import ch.melrivel.scheme.sdk.model.PaymentResponse;
import ch.melrivel.scheme.sdk.model.UofConnectionResponse;
import ch.melrivel.walletapp.lib.modules.payment.PaymentInfo;
import ch.melrivel.walletapp.lib.modules.payment.PaymentModuleException;
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus;

import java.math.BigDecimal;
import java.util.List;

import helpers.CustomTabsLauncher;
import helpers.UriWrapper;

public enum PaymentInfoFactory {
    PAYMENT_INFO_FACTORY;

    private static final String RECEIVED_MESSAGE = " received: ";
    private static final String WRONG_ORDER_UUID_MESSAGE = "Update with wrong order UUID. Expected: ";
    UriWrapper uriWrapper = new UriWrapper();

    /**
     * Passed to CustomTabsLauncher.resolveUrl when a receipt URL is resolved; until setPackageName
     * is called, null is passed.
     */
    private String packageName = null;
    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Passes a null PaymentInfo, so a fresh object is always built.
     */
    public final PaymentInfo create(PaymentInformationResponse response) {
        return createOrUpdate(response, null);
    }

    /**
     * Uses the given object when it is non-null, otherwise builds a new one. Unlike update, it
     * replaces the status outright from the response instead of applying the PAIRED-to-SUCCESSFUL
     * rule. It also does no order UUID check, so it can repurpose an existing object for another
     * order.
     */
    public final PaymentInfo createOrUpdate(PaymentInformationResponse response, final PaymentInfo info) {

        PaymentInfo paymentInfo = info;
        if (paymentInfo == null) {
            paymentInfo = new PaymentInfo();
        }

        paymentInfo.paymentStatus = getInitialPaymentStatus(response);
        paymentInfo.isOnlinePayment = true;
        updatePaymentInfo(response, paymentInfo);
        return paymentInfo;
    }

    /**
     * Builds from the nested payment response first, then marks the payment as combined with
     * card-on-file registration and copies whether that registration is mandatory.
     */
    public final PaymentInfo createOrUpdate(CombinedPaymentUofResponse combinedPaymentUofResponse, final PaymentInfo info) {
        PaymentInformationResponse response = combinedPaymentUofResponse.initiatePayment;
        PaymentInfo paymentInfo = createOrUpdate(response, info);
        paymentInfo.isCombinedWithUof = true;
        paymentInfo.isMandatoryUofRegistration = combinedPaymentUofResponse.mandatoryUofRegistration;

        return paymentInfo;
    }

    /**
     * Overwrites every listed field with the response's value, so nulls in the response replace
     * earlier data. It never touches paymentStatus, which the callers set beforehand.
     */
    private void updatePaymentInfo(PaymentInformationResponse response, PaymentInfo paymentInfo) {
        paymentInfo.orderUuid = response.orderUuid;
        paymentInfo.pairingUuid = response.pairingUuid;
        paymentInfo.startingOrigin = response.startingOrigin;
        paymentInfo.orderType = response.orderType;
        paymentInfo.merchantName = response.merchantName;
        paymentInfo.merchantBranchName = response.branchName;
        paymentInfo.merchantUuid = response.merchantUuid;
        paymentInfo.merchantLogoUuid = response.merchantLogoUuid;
        paymentInfo.amount = response.amount;
        // A null or any other authorization type gives false.
        paymentInfo.isPreAuth = response.paymentAuthorizationType == PaymentAuthorizationType.PRE_AUTH;
        paymentInfo.currency = response.currency;
        // A null Boolean counts as false, so a missing flag means no confirmation is required.
        paymentInfo.confirmationNeeded = response.confirmationNeeded != null && response.confirmationNeeded;
        paymentInfo.loyaltyPrograms = response.merchantLoyalties;
        paymentInfo.coupons = response.couponsToBeRedeemed;
        // For example, coupon discounts of 2.00, null and 3.50 give a discount of 5.50; a null
        // coupon list gives 0.
        paymentInfo.discount = getCalculatedDiscountFromCoupons(paymentInfo.coupons);
        paymentInfo.shouldRedirectToReceiptUrl = response.shouldRedirectToReceiptUrl;
        paymentInfo.receiptButtonText = response.receiptButtonText;
        paymentInfo.bnplPaymentInfo = response.bnplPaymentInfo;

        // A non-null URL is parsed and resolved together with packageName, and the result's string
        // form is stored; a null URL stays null.
        String possiblyRelativeReceiptUrl = response.receiptUrl;
        if (possiblyRelativeReceiptUrl != null) {
            paymentInfo.receiptUrl = CustomTabsLauncher.resolveUrl(UriWrapper.parse(possiblyRelativeReceiptUrl), packageName).toString();
        } else {
            paymentInfo.receiptUrl = possiblyRelativeReceiptUrl;
        }
    }

    /**
     * Any response state other than SUCCESSFUL, including null, starts the payment as PAIRED.
     */
    private PaymentStatus getInitialPaymentStatus(PaymentInformationResponse paymentInformationResponse) {
        PaymentStatus paymentStatus = PaymentStatus.PAIRED;
        if (paymentInformationResponse.status == PaymentInformationResponseState.SUCCESSFUL) {
            paymentStatus = PaymentStatus.SUCCESSFUL;
        }
        return paymentStatus;
    }

    /**
     * Only moves PAIRED to SUCCESSFUL. Every other current status is kept, so a payment already
     * marked FAILED or WAITING_CONFIRMATION stays that way even when the server reports
     * SUCCESSFUL.
     */
    private PaymentStatus getOnSuccessPaymentStatus(
            PaymentInformationResponseState paymentInformationResponseState,
            PaymentInfo paymentInfo
    ) {
        PaymentStatus paymentStatus = paymentInfo.paymentStatus;
        if (paymentInformationResponseState == PaymentInformationResponseState.SUCCESSFUL
                && paymentInfo.paymentStatus == PaymentStatus.PAIRED) {
            paymentStatus = PaymentStatus.SUCCESSFUL;
        }
        return paymentStatus;
    }

    /**
     * Requires the response to carry an order UUID. If the info has none yet, any UUID is accepted
     * and then adopted by updatePaymentInfo; for example, null held and X received is accepted,
     * while Y held and X received throws. Unlike the confirmation and notification overloads, a
     * mismatch throws without marking the payment FAILED.
     */
    public final void update(PaymentInfo paymentInfo, PaymentInformationResponse paymentInformationResponse) throws PaymentModuleException {
        if (paymentInfo == null) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No PaymentInfo object.");
        }
        if (paymentInformationResponse == null) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No InitiatePaymentResponse object.");
        }
        if (paymentInformationResponse.orderUuid == null ||
                (paymentInfo.orderUuid != null &&
                        !paymentInfo.orderUuid.equals(paymentInformationResponse.orderUuid))) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState",
                    WRONG_ORDER_UUID_MESSAGE + paymentInfo.orderUuid + RECEIVED_MESSAGE + paymentInformationResponse
                            .orderUuid);
        }

        // The status is computed first, from the status held before this update, because
        // updatePaymentInfo leaves paymentStatus unchanged.
        paymentInfo.paymentStatus = getOnSuccessPaymentStatus(paymentInformationResponse.status, paymentInfo);
        updatePaymentInfo(paymentInformationResponse, paymentInfo);
    }

    /**
     * Stricter than the other overloads: the info must already hold an order UUID, and it must
     * equal the confirmation's uuid. A missing confirmation or a mismatch marks the payment FAILED
     * and then throws.
     */
    public final void update(PaymentInfo paymentInfo, final ConfirmPaymentConfirmationResponse confirmPaymentConfirmationResponse)
            throws PaymentModuleException {
        if (confirmPaymentConfirmationResponse == null) {
            paymentInfo.paymentStatus = PaymentStatus.FAILED;
            throw new PaymentModuleException("PaymentModule.exception.invalidState",
                    "No confirmation object.");
        }
        if (paymentInfo == null) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No PaymentInfo object.");
        }
        if (paymentInfo.orderUuid == null ||
                !paymentInfo.orderUuid.equals(confirmPaymentConfirmationResponse.uuid)) {
            paymentInfo.paymentStatus = PaymentStatus.FAILED;
            throw new PaymentModuleException("PaymentModule.exception.invalidState",
                    WRONG_ORDER_UUID_MESSAGE + paymentInfo.orderUuid + RECEIVED_MESSAGE + confirmPaymentConfirmationResponse
                            .uuid);
        }

        // On a match the status is set to SUCCESSFUL whatever it was before, and the confirmed and
        // remaining amounts with their currencies are copied; a null isPartial counts as not
        // partial.
        paymentInfo.paymentStatus = PaymentStatus.SUCCESSFUL;
        paymentInfo.confirmedAmount = confirmPaymentConfirmationResponse.confirmedAmount;
        paymentInfo.confirmedAmountCurrency = confirmPaymentConfirmationResponse.confirmedAmountCurrency;
        paymentInfo.remainingAmount = confirmPaymentConfirmationResponse.remainingAmount;
        paymentInfo.remainingAmountCurrency = confirmPaymentConfirmationResponse.remainingAmountCurrency;
        paymentInfo.partial = confirmPaymentConfirmationResponse.isPartial != null && confirmPaymentConfirmationResponse.isPartial;

    }

    /**
     * A missing notification or payment payload marks the payment FAILED before throwing. The
     * order check is the same as for payment information responses, except that a mismatch also
     * marks FAILED.
     */
    public final void update(PaymentInfo paymentInfo, NotificationSchemeData notificationSchemeData) throws PaymentModuleException {
        if (notificationSchemeData == null || notificationSchemeData.paymentResponse == null) {
            paymentInfo.paymentStatus = PaymentStatus.FAILED;
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No payment response object.");
        }
        if (paymentInfo == null) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No PaymentInfo object.");
        }
        if (notificationSchemeData.orderUuid == null ||
                (paymentInfo.orderUuid != null &&
                        !paymentInfo.orderUuid.equals(notificationSchemeData.orderUuid))) {
            paymentInfo.paymentStatus = PaymentStatus.FAILED;
            throw new PaymentModuleException("PaymentModule.exception.invalidState",
                    WRONG_ORDER_UUID_MESSAGE + paymentInfo.orderUuid + RECEIVED_MESSAGE + notificationSchemeData.orderUuid);
        }

        PaymentResponse paymentResponse = notificationSchemeData.paymentResponse;

        // Copies only the amount, currency, confirmation flag, order type, origin and coupons from
        // the payload; merchant, pairing and receipt fields keep their current values.
        paymentInfo.amount = paymentResponse.amount;
        paymentInfo.currency = paymentResponse.currency;
        paymentInfo.confirmationNeeded = paymentResponse.confirmationNeeded != null && paymentResponse.confirmationNeeded;
        paymentInfo.orderType = paymentResponse.orderType;
        paymentInfo.startingOrigin = paymentResponse.startingOrigin;
        paymentInfo.coupons = paymentResponse.couponsToBeRedeemed;
        paymentInfo.discount = getCalculatedDiscountFromCoupons(paymentInfo.coupons);
        paymentInfo.paymentStatus = getOnSuccessPaymentStatus(paymentResponse.status, paymentInfo);

        // Adopts the notification's order UUID only when none is held yet and the notification's
        // pairing UUID equals the one held. This is how a payment known only by its pairing learns
        // its order.
        if (paymentInfo.orderUuid == null && paymentInfo.pairingUuid != null && paymentInfo.pairingUuid.equals(notificationSchemeData.pairingUuid)) {
            paymentInfo.orderUuid = notificationSchemeData.orderUuid;
        }
    }

    /**
     * Stores the product as given; a null product clears the one held.
     */
    public final void update(PaymentInfo paymentInfo, BnplProduct bnplProduct) throws PaymentModuleException {
        if (paymentInfo == null) {
            throw new PaymentModuleException("PaymentModule.exception.invalidState", "No PaymentInfo object.");
        }
        paymentInfo.bnplProduct = bnplProduct;
    }

    /**
     * Returns zero for a null list and skips coupons whose discount is null.
     */
    private BigDecimal getCalculatedDiscountFromCoupons(List<CouponDataFromSAS> couponsToBeRedeemed) {
        BigDecimal discount = BigDecimal.ZERO;

        if (couponsToBeRedeemed != null) {
            for (CouponDataFromSAS couponDataFromSAS : couponsToBeRedeemed) {
                if (couponDataFromSAS.couponDiscount != null) {
                    discount = discount.add(couponDataFromSAS.couponDiscount);
                }
            }
        }

        return discount;
    }

    /**
     * Overwrites the merchant fields and both order and pairing UUIDs without any check, so this
     * also sets the UUIDs that later updates are matched against.
     */
    public final void update(PaymentInfo paymentInfo, CreatePairingResponse createPairingResponse) {
        paymentInfo.merchantBranchName = createPairingResponse.branchName;
        paymentInfo.merchantName = createPairingResponse.merchantName;
        paymentInfo.merchantUuid = createPairingResponse.merchantUuid;
        paymentInfo.loyaltyPrograms = createPairingResponse.merchantLoyalties;
        paymentInfo.merchantLogoUuid = createPairingResponse.merchantLogoUuid;
        paymentInfo.orderUuid = createPairingResponse.orderUuid;
        paymentInfo.pairingUuid = createPairingResponse.pairingUuid;
    }

    /**
     * Updates only the merchant fields and loyalty programs; the order and pairing UUIDs are left
     * as they are.
     */
    public final void update(PaymentInfo paymentInfo, MerchantInformationResponse merchantInformationResponse) {
        paymentInfo.merchantBranchName = merchantInformationResponse.branchName;
        paymentInfo.merchantName = merchantInformationResponse.merchantName;
        paymentInfo.merchantUuid = merchantInformationResponse.merchantUuid;
        paymentInfo.loyaltyPrograms = merchantInformationResponse.merchantLoyalties;
        paymentInfo.merchantLogoUuid = merchantInformationResponse.logoUuid;
    }

    /**
     * Marks card-on-file as accepted exactly when the response carries a connection UUID, and
     * resets it to false otherwise.
     */
    public final void update(PaymentInfo paymentInfo, UofConnectionResponse uofConnectionResponse) {
        paymentInfo.isUofAccepted = uofConnectionResponse.uofConnectionUuid != null;
    }
}
