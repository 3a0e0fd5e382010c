package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Weak limits for single transactions and for a period, split into total, P2p and P2m. Each period
 * amount carries a used figure. Any field whose key is missing from the JSON stays null.
 */
public class WeakLimits {

    @SerializedName("weakLimitTransactionP2pAmount")
    public BigDecimal weakLimitTransactionP2pAmount;

    @SerializedName("weakLimitTransactionP2pCurrency")
    public String weakLimitTransactionP2pCurrency;

    @SerializedName("weakLimitTransactionP2mAmount")
    public BigDecimal weakLimitTransactionP2mAmount;

    @SerializedName("weakLimitTransactionP2mCurrency")
    public String weakLimitTransactionP2mCurrency;

    @SerializedName("weakLimitPeriodTotalAmount")
    public BigDecimal weakLimitPeriodTotalAmount;

    @SerializedName("weakLimitPeriodTotalCurrency")
    public String weakLimitPeriodTotalCurrency;

    @SerializedName("weakLimitPeriodTotalAmountUsed")
    public BigDecimal weakLimitPeriodTotalAmountUsed;

    @SerializedName("weakLimitPeriodP2pAmount")
    public BigDecimal weakLimitPeriodP2pAmount;

    @SerializedName("weakLimitPeriodP2pCurrency")
    public String weakLimitPeriodP2pCurrency;

    @SerializedName("weakLimitPeriodP2pAmountUsed")
    public BigDecimal weakLimitPeriodP2pAmountUsed;

    @SerializedName("weakLimitPeriodP2mAmount")
    public BigDecimal weakLimitPeriodP2mAmount;

    @SerializedName("weakLimitPeriodP2mCurrency")
    public String weakLimitPeriodP2mCurrency;

    @SerializedName("weakLimitPeriodP2mAmountUsed")
    public BigDecimal weakLimitPeriodP2mAmountUsed;

    @SerializedName("weakLimitPeriodHours")
    private BigDecimal weakLimitPeriodHours;

}
