package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of CampaigningResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CampaigningResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("campaignLink")
    public String campaignLink = null;

    @SerializedName("campaignLinkText")
    public String campaignLinkText = null;

    @SerializedName("operationStatus")
    public CampaigningResponseOperationStatus operationStatus = null;

    @SerializedName("message")
    public String message = null;
}
