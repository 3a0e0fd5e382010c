/*
 * Holds a merchant's identity, branch, logo id and loyalty list as Gson reads them; absent keys
 * leave fields null.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;
import java.util.UUID;

/**
 * Domain form of MerchantInformationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MerchantInformationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Gson builds UUID fields from their string form in JSON, so a malformed id fails parsing.
     */
    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("branchName")
    public String branchName = null;

    @SerializedName("logoUuid")
    public UUID logoUuid = null;

    /**
     * Null when the key is absent, and an empty list when the JSON holds [].
     */
    @SerializedName("merchantLoyalties")
    public List<MerchantLoyaltyResponse> merchantLoyalties = null;
}
