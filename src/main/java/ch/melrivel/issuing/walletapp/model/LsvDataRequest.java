package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of LsvDataRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LsvDataRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("iban")
    public String iban = null;

    @SerializedName("documentBackUuid")
    public UUID documentBackUuid = null;

    @SerializedName("documentFaceUuid")
    public UUID documentFaceUuid = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;
}
