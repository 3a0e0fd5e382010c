package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of IdentificationDocumentInformationInfo (Gson), the object the mappers fill from the backend answer.
 */
public class IdentificationDocumentInformation implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("page")
    public Integer page = null;

    @SerializedName("type")
    public IdentificationDocType type = null;

    @SerializedName("documentUuid")
    public UUID documentUuid = null;

    @SerializedName("state")
    public IdentificationDocState state = null;

    @SerializedName("uuid")
    public UUID uuid = null;
}
