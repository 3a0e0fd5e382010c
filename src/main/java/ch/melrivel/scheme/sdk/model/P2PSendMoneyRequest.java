/*
 * Collects what a P2P payment carries: amount, reservation date, order id, a signature with its
 * certificate fingerprint, the financial account, the receiver's mobile number, both Names, plus
 * message and attachment. Its amount, reservationDate, orderUuid, signature,
 * certificateFingerprint and financialAccountId use the same JSON keys and types as
 * PaymentConfirmation.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of P2PSendMoneyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PSendMoneyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("amount")
    public CurrencyAmount amount = null;

    @SerializedName("reservationDate")
    public String reservationDate = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("signature")
    public String signature = null;

    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;

    @SerializedName("moneyReceiverMobileNumber")
    public String moneyReceiverMobileNumber = null;

    /**
     * Boxed Boolean; null means the key was absent, so callers must null-check before unboxing.
     */
    @SerializedName("sendMoneyEvenIfCustomerUnknown")
    public Boolean sendMoneyEvenIfCustomerUnknown = null;

    @SerializedName("financialAccountId")
    public String financialAccountId = null;

    @SerializedName("message")
    public String message = null;

    @SerializedName("moneySender")
    public Name moneySender = null;

    @SerializedName("moneyReceiver")
    public Name moneyReceiver = null;

    @SerializedName("p2pAttachment")
    public P2PAttachment p2pAttachment = null;
}
