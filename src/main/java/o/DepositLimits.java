package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Gson DTO keyed by the JSON names. Keys missing from the JSON leave fields null, and BigDecimal
 * keeps amounts exact.
 */
public class DepositLimits {
    @SerializedName(value = "depositLimitCurrency")
    public String depositLimitCurrency;
    @SerializedName(value = "depositLimitAmount")
    public BigDecimal depositLimitAmount;
    @SerializedName(value = "depositLimitAmountMaximum")
    public BigDecimal depositLimitAmountMaximum;
    @SerializedName(value = "depositLimitAmountUsed")
    public BigDecimal depositLimitAmountUsed;
    @SerializedName(value = "defaultCurrency")
    public String defaultCurrency;
}
