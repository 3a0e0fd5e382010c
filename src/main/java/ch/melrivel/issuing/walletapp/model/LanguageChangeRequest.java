package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of LanguageChangeRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LanguageChangeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("language")
    public String language = null;
}
