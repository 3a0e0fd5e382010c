/*
 * Holds the data of a scheme notification as Gson reads it: a type, a header, order and pairing
 * ids, a payment response and an error key. Any of these stays null when its key is absent.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of NotificationSchemeDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class NotificationSchemeData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("notificationType")
    public NotificationType notificationType = null;

    @SerializedName("messageHeader")
    public MessageHeader messageHeader = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;

    @SerializedName("pairingUuid")
    public UUID pairingUuid = null;

    @SerializedName("paymentResponse")
    public PaymentResponse paymentResponse = null;

    /**
     * Kept as a plain string rather than an enum, so any key text passes through unchanged.
     */
    @SerializedName("errorKey")
    public String errorKey = null;
}
