package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.UUID;

/**
 * Domain form of FileUploadResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class FileUploadResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("uuid")
    public UUID uuid = null;
}
