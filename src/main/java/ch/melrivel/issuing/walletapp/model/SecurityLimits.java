package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Domain form of SecurityLimitsInfo (Gson), the object the mappers fill from the backend answer.
 */
public class SecurityLimits implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("confirmLimitAmount")
    public BigDecimal confirmLimitAmount = null;

    @SerializedName("limitsCurrency")
    public String limitsCurrency = null;
}
