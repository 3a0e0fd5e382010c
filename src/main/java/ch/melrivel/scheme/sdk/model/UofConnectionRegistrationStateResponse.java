package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of UofConnectionRegistrationStateResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UofConnectionRegistrationStateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("registrationState")
    public UofConnectionRegistrationState registrationState = null;

    @SerializedName("connection")
    public UofConnectionResponse connection = null;
}
