package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of BnplProductInfo (Gson), the object the mappers fill from the backend answer.
 */
public class BnplProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("code")
    public String code = null;
}
