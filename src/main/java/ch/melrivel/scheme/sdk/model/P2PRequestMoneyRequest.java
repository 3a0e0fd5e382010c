/*
 * A single money request: the amount asked, the sender as a mobile number plus Name, the receiver
 * Name, an optional message and attachment, with Gson keys equal to the field names.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of P2PRequestMoneyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PRequestMoneyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("requestedAmount")
    public CurrencyAmount requestedAmount = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is omitted; unboxing it
     * directly while null throws NullPointerException.
     */
    @SerializedName("requestMoneyEvenIfCustomerUnknown")
    public Boolean requestMoneyEvenIfCustomerUnknown = null;

    @SerializedName("moneySenderMobileNumber")
    public String moneySenderMobileNumber = null;

    @SerializedName("moneySender")
    public Name moneySender = null;

    @SerializedName("moneyReceiver")
    public Name moneyReceiver = null;

    @SerializedName("message")
    public String message = null;

    @SerializedName("p2pAttachment")
    public P2PAttachment p2pAttachment = null;
}
