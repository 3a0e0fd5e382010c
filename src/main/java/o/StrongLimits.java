/*
 * Gson model of strong limits, mapped to JSON keys through SerializedName. For each of the P2p and
 * P2m kinds it holds a per-transaction amount and currency, plus day, month and year amounts, each
 * with a currency and an amount already used. It also holds a maximum amount for each kind and a
 * default currency. The Java names differ from the JSON keys, so changing a SerializedName value
 * breaks parsing while renaming a field does not.
 */
package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class StrongLimits {

    /**
     * Every amount below has its own currency field, separate from this default.
     */
    @SerializedName("defaultCurrency")
    public String defaultCurrency;

    @SerializedName("strongLimitTransactionP2pAmount")
    public BigDecimal p2pTransactionLimit;

    @SerializedName("strongLimitTransactionP2pCurrency")
    public String p2pTransactionCurrency;

    @SerializedName("strongLimitTransactionP2mAmount")
    public BigDecimal p2mTransactionLimit;

    @SerializedName("strongLimitTransactionP2mCurrency")
    public String p2mTransactionCurrency;

    @SerializedName("strongLimitDayP2pAmount")
    public BigDecimal p2pDayLimit;

    @SerializedName("strongLimitDayP2pCurrency")
    public String p2pDayCurrency;

    /**
     * The used amounts are BigDecimal like the limits, and each stays null when its key is absent.
     */
    @SerializedName("strongLimitDayP2pAmountUsed")
    public BigDecimal p2pDayUsed;

    @SerializedName("strongLimitDayP2mAmount")
    public BigDecimal p2mDayLimit;

    @SerializedName("strongLimitDayP2mCurrency")
    public String p2mDayCurrency;

    @SerializedName("strongLimitDayP2mAmountUsed")
    public BigDecimal p2mDayUsed;

    @SerializedName("strongLimitMonthP2pAmount")
    public BigDecimal p2pMonthLimit;

    @SerializedName("strongLimitMonthP2pCurrency")
    public String p2pMonthCurrency;

    @SerializedName("strongLimitMonthP2pAmountUsed")
    public BigDecimal p2pMonthUsed;

    @SerializedName("strongLimitMonthP2mAmount")
    public BigDecimal p2mMonthLimit;

    @SerializedName("strongLimitMonthP2mCurrency")
    public String p2mMonthCurrency;

    @SerializedName("strongLimitMonthP2mAmountUsed")
    public BigDecimal p2mMonthUsed;

    @SerializedName("strongLimitYearP2pAmount")
    public BigDecimal p2pYearLimit;

    @SerializedName("strongLimitYearP2pCurrency")
    public String p2pYearCurrency;

    @SerializedName("strongLimitYearP2pAmountUsed")
    public BigDecimal p2pYearUsed;

    @SerializedName("strongLimitYearP2mAmount")
    public BigDecimal p2mYearLimit;

    @SerializedName("strongLimitYearP2mCurrency")
    public String p2mYearCurrency;

    @SerializedName("strongLimitYearP2mAmountUsed")
    public BigDecimal p2mYearUsed;

    /**
     * Both maximum fields use Month in their JSON keys, but the Java names leave out the period.
     */
    @SerializedName("strongLimitMonthP2pAmountMaximum")
    public BigDecimal p2pMaxLimit;

    @SerializedName("strongLimitMonthP2mAmountMaximum")
    public BigDecimal p2mMaxLimit;

}
