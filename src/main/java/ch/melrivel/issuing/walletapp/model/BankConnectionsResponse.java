package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of BankConnectionsResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class BankConnectionsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("bankConnection")
    public BankConnectionDataResponse bankConnection = null;

    @SerializedName("customer")
    public PrivateCustomerResponse customer = null;
}
