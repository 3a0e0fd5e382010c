package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of UrlDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UrlData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("url")
    public String url = null;

    @SerializedName("merchantUuid")
    public UUID merchantUuid = null;

    @SerializedName("merchantName")
    public String merchantName = null;

    @SerializedName("branchName")
    public String branchName = null;

    @SerializedName("merchantLogoUuid")
    public UUID merchantLogoUuid = null;
}
