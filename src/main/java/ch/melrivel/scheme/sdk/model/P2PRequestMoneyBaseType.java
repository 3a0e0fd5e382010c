package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of P2PRequestMoneyBaseTypeInfo (Gson), the object the mappers fill from the backend answer.
 */
public class P2PRequestMoneyBaseType implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("requestedAmount")
    public CurrencyAmount requestedAmount = null;

    @SerializedName("moneySenderMobileNumber")
    public String moneySenderMobileNumber = null;

    @SerializedName("moneySender")
    public Name moneySender = null;
}
