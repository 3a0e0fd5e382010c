package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of LoadLsvResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class LoadLsvResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("maxAmount")
    public Double maxAmount = null;

    @SerializedName("maxAmountCurrency")
    public String maxAmountCurrency = null;

    @SerializedName("state")
    public LoadLsvResponseState state = null;
}
