package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of QrScannerModuleInfo (Gson), the object the mappers fill from the backend answer.
 */
public class QrScannerModule implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("IgnoredQRCodes")
    public List<IgnoredQRCode> ignoredQRCodes = null;
}
