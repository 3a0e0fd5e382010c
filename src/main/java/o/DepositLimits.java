/*
 * Gson model of a deposit limit: its currency, the limit, its maximum and the amount used, all
 * amounts as BigDecimal. depositMaxCurrency is read from the JSON key defaultCurrency.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class DepositLimits {
    @SerializedName(value = "depositLimitCurrency")
    public String depositCurrency;
    @SerializedName(value = "depositLimitAmount")
    public BigDecimal depositLimit;
    @SerializedName(value = "depositLimitAmountMaximum")
    public BigDecimal depositMaxLimit;
    @SerializedName(value = "depositLimitAmountUsed")
    public BigDecimal depositUsed;
    @SerializedName(value = "defaultCurrency")
    public String depositMaxCurrency;
}
