/*
 * Fields of a payment confirmation: order id, amount, reservation date, signature with certificate
 * fingerprint, and financial account. PaymentConfirmationWithAdditionalAuthentication extends it
 * with a list of strings, and PaymentWithUofConfirmation holds it beside a UofRegistrationRequest.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of PaymentConfirmationInfo (Gson), the object the mappers fill from the backend answer.
 */
public class PaymentConfirmation implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("amount")
    public CurrencyAmount amount = null;

    /**
     * Kept as a String; no date parsing happens in this class.
     */
    @SerializedName("reservationDate")
    public String reservationDate = null;

    @SerializedName("signature")
    public String signature = null;

    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;

    @SerializedName("financialAccountId")
    public String financialAccountId = null;
}
