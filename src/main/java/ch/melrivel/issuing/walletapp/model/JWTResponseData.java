package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Domain form of JWTResponseDataInfo (Gson), the object the mappers fill from the backend answer.
 */
public class JWTResponseData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("token")
    public String token = null;

    @SerializedName("tokenLifetime")
    public BigDecimal tokenLifetime = null;
}
