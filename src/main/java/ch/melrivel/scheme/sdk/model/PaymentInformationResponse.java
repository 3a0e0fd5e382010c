/*
 * The backend's answer about a payment: status, order and pairing ids, amounts, merchant details,
 * confirmation flags, loyalty and coupon lists, receipt data and error text. All members are
 * public and start null, so any key missing from the JSON stays null and every Boolean has three
 * states.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

/**
 * Domain form of PaymentInformationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PaymentInformationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    public PaymentInformationResponseState status = null;

    @SerializedName("couponsPossible")
    public Boolean couponsPossible = null;

    @SerializedName("shouldRedirectToReceiptUrl")
    public Boolean shouldRedirectToReceiptUrl = null;

    @SerializedName("pairingUuid")
    public UUID pairingUuid = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    /**
     * Amount and currency travel as separate keys; BigDecimal keeps the digits as sent, so 12.50
     * keeps scale 2 and equals() reports it unequal to 12.5, hence compare with compareTo.
     */
    @SerializedName("amount")
    public BigDecimal amount = null;

    @SerializedName("currency")
    public String currency = null;

    /**
     * availableAmount has its own currency key; nothing in this class ties it to currency.
     */
    @SerializedName("availableAmount")
    public BigDecimal availableAmount = null;

    @SerializedName("availableAmountCurrency")
    public String availableAmountCurrency = null;

    /**
     * A String rather than a Boolean, so its raw text is passed through unparsed.
     */
    @SerializedName("paymentPossible")
    public String paymentPossible = null;

    @SerializedName("pinlessPaymentAllowed")
    public Boolean pinlessPaymentAllowed = null;

    @SerializedName("confirmationNeeded")
    public Boolean confirmationNeeded = null;

    @SerializedName("beaconId")
    public String beaconId = null;

    @SerializedName("token")
    public String token = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;

    @SerializedName("orderType")
    public OrderType orderType = null;

    @SerializedName("merchantConfirmation")
    public Boolean merchantConfirmation = null;

    @SerializedName("paymentAuthorizationType")
    public PaymentAuthorizationType paymentAuthorizationType = null;

    @SerializedName("terminalExtId")
    public String terminalExtId = null;

    @SerializedName("branchName")
    public String branchName = null;

    /**
     * Lists are null when the key is absent and empty when the JSON holds [], so check both before
     * iterating.
     */
    @SerializedName("merchantLoyalties")
    public List<MerchantLoyaltyResponse> merchantLoyalties = null;

    @SerializedName("couponsToBeRedeemed")
    public List<CouponDataFromSAS> couponsToBeRedeemed = null;

    @SerializedName("startingOrigin")
    public StartingOrigin startingOrigin = null;

    /**
     * errorCode and errorText are filled independently; nothing in this class links them to
     * status.
     */
    @SerializedName("errorCode")
    public String errorCode = null;

    @SerializedName("errorText")
    public String errorText = null;

    @SerializedName("receiptUrl")
    public String receiptUrl = null;

    @SerializedName("receiptButtonText")
    public String receiptButtonText = null;

    @SerializedName("bnplPaymentInfo")
    public BnplPaymentInfo bnplPaymentInfo = null;
}
