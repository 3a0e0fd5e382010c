/*
 * Describes a pairing the backend created: its id and state, the beacon, merchant, branch, logo
 * and terminal it ties together, the merchant's loyalty entries and an order id.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Domain form of CreatePairingResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CreatePairingResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("pairingUuid")
    public UUID pairingUuid = null;

    @SerializedName("pairingState")
    public PairingState pairingState = null;

    @SerializedName("beaconUuid")
    public UUID beaconUuid = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("branchName")
    public String branchName = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;

    /**
     * Null when the key is absent, which is distinct from an empty list of loyalties.
     */
    @SerializedName("merchantLoyalties")
    public List<MerchantLoyaltyResponse> merchantLoyalties = null;

    @SerializedName("terminalUuid")
    public UUID terminalUuid = null;

    @SerializedName("orderUuid")
    public UUID orderUuid = null;
}
