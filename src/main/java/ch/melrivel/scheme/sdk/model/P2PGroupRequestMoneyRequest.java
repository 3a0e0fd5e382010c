/*
 * Groups several money requests under one groupUuid: each element of p2pRequests holds its own
 * amount, sender number and sender Name, while initiator, initiatorAmount, message and attachment
 * appear once at group level.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Domain form of P2PGroupRequestMoneyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PGroupRequestMoneyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("groupUuid")
    public UUID groupUuid = null;

    @SerializedName("initiatorAmount")
    public CurrencyAmount initiatorAmount = null;

    /**
     * Null when the key is absent from the JSON, while an empty array gives an empty list, so
     * check both.
     */
    @SerializedName("p2pRequests")
    public List<P2PRequestMoneyBaseType> p2pRequests = null;

    @SerializedName("initiator")
    public Name initiator = null;

    @SerializedName("message")
    public String message = null;

    @SerializedName("p2pAttachment")
    public P2PAttachment p2pAttachment = null;
}
