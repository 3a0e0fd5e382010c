/*
 * A shorter payment answer than PaymentInformationResponse, using the same JSON keys and types for
 * status, amount, currency, confirmationNeeded, startingOrigin, couponsToBeRedeemed,
 * couponsPossible and orderType.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Domain form of PaymentResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PaymentResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    public PaymentInformationResponseState status = null;

    /**
     * There is no available amount here; amount pairs only with currency, and BigDecimal keeps the
     * scale as sent.
     */
    @SerializedName("amount")
    public BigDecimal amount = null;

    @SerializedName("currency")
    public String currency = null;

    @SerializedName("confirmationNeeded")
    public Boolean confirmationNeeded = null;

    @SerializedName("startingOrigin")
    public StartingOrigin startingOrigin = null;

    @SerializedName("couponsToBeRedeemed")
    public List<CouponDataFromSAS> couponsToBeRedeemed = null;

    @SerializedName("couponsPossible")
    public Boolean couponsPossible = null;

    @SerializedName("orderType")
    public OrderType orderType = null;
}
