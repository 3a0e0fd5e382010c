package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of RegistrationInfoRequiredResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class RegistrationInfoRequiredResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("registrationInfoRequired")
    public List<RegistrationInformationType> registrationInfoRequired = null;
}
