/*
 * Holds one authentication answer: the short- and long-lived tokens, the client category, the lock
 * details with their text keys, the identification state and three version numbers. Gson fills
 * each field from the JSON key in its annotation, and a key the answer lacks leaves its field
 * null.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of AuthenticationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class AuthenticationResponse implements Serializable {

    /**
     * Fixed version for Java serialization; changing it makes earlier serialized forms fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("shortLivedToken")
    public JWTResponseData shortLivedToken = null;

    @SerializedName("longLivedToken")
    public JWTResponseData longLivedToken = null;

    @SerializedName("category")
    public ClientCategory category = null;

    @SerializedName("lockState")
    public LockState lockState = null;

    @SerializedName("lockReason")
    public LockReason lockReason = null;

    @SerializedName("identificationState")
    public IdentificationState identificationState = null;

    @SerializedName("lockFlow")
    public LockFlow lockFlow = null;

    @SerializedName("lockHeaderKey")
    public String lockHeaderKey = null;

    @SerializedName("lockBodyKey")
    public String lockBodyKey = null;

    @SerializedName("lockButtonKey")
    public String lockButtonKey = null;

    /**
     * agbVersion, currentAgbVersion and customerVersion are Integer rather than int, so a missing
     * version stays null instead of reading as zero.
     */
    @SerializedName("agbVersion")
    public Integer agbVersion = null;

    @SerializedName("currentAgbVersion")
    public Integer currentAgbVersion = null;

    @SerializedName("customerVersion")
    public Integer customerVersion = null;
}
