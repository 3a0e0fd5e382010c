/*
 * Holds the mutable, serializable state of one payment: its identifiers and status, the merchant,
 * amounts and currencies, coupons, loyalty programs, receipt details, and card-on-file and
 * buy-now-pay-later data. PaymentInfoFactory creates and fills these objects and later overwrites
 * fields as server responses and notifications arrive, so most fields stay null until the matching
 * response has been applied. Only the merchant logo lookup adds behaviour; the rest is plain data
 * plus a toString for logging.
 */
package ch.melrivel.walletapp.lib.modules.payment;

import ch.melrivel.scheme.sdk.model.AssetType;
import ch.melrivel.scheme.sdk.model.BnplPaymentInfo;
import ch.melrivel.scheme.sdk.model.BnplProduct;
import ch.melrivel.scheme.sdk.model.CouponDataFromSAS;
import ch.melrivel.scheme.sdk.model.FileResolutionType;
import ch.melrivel.scheme.sdk.model.MerchantLoyaltyResponse;
import ch.melrivel.scheme.sdk.model.OrderType;
import ch.melrivel.scheme.sdk.model.StartingOrigin;
import ch.melrivel.walletapp.lib.commons.exceptions.CommonInvalidArgumentException;
import ch.melrivel.walletapp.lib.modules.payment.enums.PaymentStatus;
import ch.melrivel.walletapp.lib.modules.payment.implementation.exceptions.PaymentInvalidArgumentException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import helpers.FileResolver;

public class PaymentInfo implements Serializable {

    private static final long serialVersionUID = 7695131332761945030L;

    /**
     * Shared zero used as the default for discount and remainingAmount, so both read as zero
     * rather than null before any coupons or confirmation have been applied.
     */
    public static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO;

    // payment state
    public boolean partial;
    public UUID pairingUuid;
    public UUID orderUuid;
    public StartingOrigin startingOrigin;
    public PaymentStatus paymentStatus;

    // merchant info
    public OrderType orderType;
    public String merchantName;
    public String merchantBranchName;
    public UUID merchantLogoUuid;
    public UUID merchantUuid;

    // merchant loyalty info
    public List<MerchantLoyaltyResponse> loyaltyPrograms = new ArrayList<>();

    // payment info
    public BigDecimal amount;
    public boolean isPreAuth;
    public String currency;
    private BigDecimal availableAmount;
    private String availableAmountCurrency;
    /**
     * Recomputed by the factory as the sum of the coupon discounts each time the coupons are
     * replaced.
     */
    public BigDecimal discount = ZERO_AMOUNT;
    public BigDecimal remainingAmount = ZERO_AMOUNT;
    public String remainingAmountCurrency;
    public BigDecimal confirmedAmount;
    public String confirmedAmountCurrency;
    /**
     * Defaults to true, and the factory sets it to true again every time it builds from a
     * payment-information response.
     */
    public boolean isOnlinePayment = true;
    public boolean isPendingPayment = false;
    /**
     * Defaults to true, but the factory sets it to false whenever a response leaves this flag
     * null.
     */
    public boolean confirmationNeeded = true;

    // coupons
    public List<CouponDataFromSAS> coupons = new ArrayList<>();

    public String receiptUrl;
    public Boolean shouldRedirectToReceiptUrl;
    public String receiptButtonText;

    /**
     * Set to true only by the factory overload that handles a combined payment and card-on-file
     * response.
     */
    public boolean isCombinedWithUof = false;
    public boolean isMandatoryUofRegistration = true;
    public boolean isUofAccepted = false;
    public BnplPaymentInfo bnplPaymentInfo;
    public BnplProduct bnplProduct;

    /**
     * Resolves the merchant logo for the requested resolution using merchantLogoUuid, which is
     * only set once a pairing, merchant or payment response has been applied. Rethrows the
     * helper's CommonInvalidArgumentException as a PaymentInvalidArgumentException so callers only
     * have to handle payment-module exceptions.
     */
    public final String resolveMerchantLogo(FileResolutionType logoType) throws PaymentInvalidArgumentException {
        try {
            return FileResolver.resolveAsset(logoType, AssetType.LOGO, merchantLogoUuid);
        } catch (CommonInvalidArgumentException e) {
            throw new PaymentInvalidArgumentException(e);
        }
    }

    /**
     * Prints every scalar field, including the private available amount, but leaves out the
     * loyaltyPrograms and coupons lists.
     */
    @Override
    public String toString() {
        return "PaymentInfo{" +
                "partial=" + partial +
                ", pairingUuid=" + pairingUuid +
                ", orderUuid=" + orderUuid +
                ", startingOrigin=" + startingOrigin +
                ", paymentStatus=" + paymentStatus +
                ", orderType=" + orderType +
                ", merchantName='" + merchantName + '\'' +
                ", merchantBranchName='" + merchantBranchName + '\'' +
                ", merchantLogoUuid=" + merchantLogoUuid +
                ", merchantUuid=" + merchantUuid +
                ", amount=" + amount +
                ", isPreAuth=" + isPreAuth +
                ", currency='" + currency + '\'' +
                ", availableAmount=" + availableAmount +
                ", availableAmountCurrency='" + availableAmountCurrency + '\'' +
                ", discount=" + discount +
                ", remainingAmount=" + remainingAmount +
                ", remainingAmountCurrency='" + remainingAmountCurrency + '\'' +
                ", confirmedAmount=" + confirmedAmount +
                ", confirmedAmountCurrency='" + confirmedAmountCurrency + '\'' +
                ", isOnlinePayment=" + isOnlinePayment +
                ", isPendingPayment=" + isPendingPayment +
                ", confirmationNeeded=" + confirmationNeeded +
                ", receiptUrl='" + receiptUrl + '\'' +
                ", shouldRedirectToReceiptUrl=" + shouldRedirectToReceiptUrl +
                ", receiptButtonText='" + receiptButtonText + '\'' +
                ", isCombinedWithUof=" + isCombinedWithUof +
                ", isMandatoryUofRegistration=" + isMandatoryUofRegistration +
                ", isUofAccepted=" + isUofAccepted +
                ", bnplPaymentInfo=" + bnplPaymentInfo +
                ", bnplProduct=" + bnplProduct +
                '}';
    }
}
