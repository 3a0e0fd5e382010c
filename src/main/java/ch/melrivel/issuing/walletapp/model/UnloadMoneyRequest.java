package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Domain form of UnloadMoneyRequestInfo (Gson), the object the mappers fill from the backend answer.
 */
public class UnloadMoneyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("amount")
    public BigDecimal amount = null;

    @SerializedName("currency")
    public String currency = null;

    @SerializedName("iban")
    public String iban = null;
}
