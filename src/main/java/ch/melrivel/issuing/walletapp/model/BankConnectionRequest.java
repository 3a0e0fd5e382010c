package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of BankConnectionRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class BankConnectionRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("bankConnection")
    public LsvDataRequest bankConnection = null;

    @SerializedName("customer")
    public PrivateCustomerRequest customer = null;
}
