/*
 * Gson model of weak limits. It holds per-transaction P2p and P2m amounts with their currencies,
 * and, for one period, a total, a P2p and a P2m amount, each with a currency and an amount used.
 * The period length in hours is private with no accessor here, so only reflection-based code such
 * as Gson reads or writes it.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class WeakLimits {

    @SerializedName("weakLimitTransactionP2pAmount")
    public BigDecimal p2pTransactionLimit;

    @SerializedName("weakLimitTransactionP2pCurrency")
    public String p2pTransactionCurrency;

    @SerializedName("weakLimitTransactionP2mAmount")
    public BigDecimal p2mTransactionLimit;

    @SerializedName("weakLimitTransactionP2mCurrency")
    public String p2mTransactionCurrency;

    /**
     * The period fields share one set of used amounts per kind, separate from the per-transaction
     * limits above.
     */
    @SerializedName("weakLimitPeriodTotalAmount")
    public BigDecimal totalLimit;

    @SerializedName("weakLimitPeriodTotalCurrency")
    public String totalCurrency;

    @SerializedName("weakLimitPeriodTotalAmountUsed")
    public BigDecimal totalUsed;

    @SerializedName("weakLimitPeriodP2pAmount")
    public BigDecimal p2pLimit;

    @SerializedName("weakLimitPeriodP2pCurrency")
    public String p2pCurrency;

    @SerializedName("weakLimitPeriodP2pAmountUsed")
    public BigDecimal p2pUsed;

    @SerializedName("weakLimitPeriodP2mAmount")
    public BigDecimal p2mLimit;

    @SerializedName("weakLimitPeriodP2mCurrency")
    public String p2mCurrency;

    @SerializedName("weakLimitPeriodP2mAmountUsed")
    public BigDecimal p2mUsed;

    @SerializedName("weakLimitPeriodHours")
    private BigDecimal weakLimitPeriodHours;

}
