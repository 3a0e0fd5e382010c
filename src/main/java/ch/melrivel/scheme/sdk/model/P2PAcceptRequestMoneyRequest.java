/*
 * Carries the fields Gson writes or reads for accepting a money request: a reservation date, a
 * signature with its certificate fingerprint, an account id, a message and the two parties' names.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of P2PAcceptRequestMoneyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PAcceptRequestMoneyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so Gson passes the date text through without parsing it.
     */
    @SerializedName("reservationDate")
    public String reservationDate = null;

    @SerializedName("signature")
    public String signature = null;

    @SerializedName("certificateFingerprint")
    public String certificateFingerprint = null;

    @SerializedName("financialAccountId")
    public String financialAccountId = null;

    @SerializedName("message")
    public String message = null;

    @SerializedName("moneySender")
    public Name moneySender = null;

    @SerializedName("moneyReceiver")
    public Name moneyReceiver = null;
}
