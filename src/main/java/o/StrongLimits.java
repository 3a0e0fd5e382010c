package o;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Strong limits for P2p and P2m payments, per transaction, day, month and year. Each amount has
 * its own currency field. The day, month and year amounts also carry an AmountUsed field. All
 * fields are reference types, so any key missing from the JSON leaves its field null.
 */
public class StrongLimits {

    @SerializedName("defaultCurrency")
    public String defaultCurrency;

    @SerializedName("strongLimitTransactionP2pAmount")
    public BigDecimal strongLimitTransactionP2pAmount;

    @SerializedName("strongLimitTransactionP2pCurrency")
    public String strongLimitTransactionP2pCurrency;

    @SerializedName("strongLimitTransactionP2mAmount")
    public BigDecimal strongLimitTransactionP2mAmount;

    @SerializedName("strongLimitTransactionP2mCurrency")
    public String strongLimitTransactionP2mCurrency;

    @SerializedName("strongLimitDayP2pAmount")
    public BigDecimal strongLimitDayP2pAmount;

    @SerializedName("strongLimitDayP2pCurrency")
    public String strongLimitDayP2pCurrency;

    @SerializedName("strongLimitDayP2pAmountUsed")
    public BigDecimal strongLimitDayP2pAmountUsed;

    @SerializedName("strongLimitDayP2mAmount")
    public BigDecimal strongLimitDayP2mAmount;

    @SerializedName("strongLimitDayP2mCurrency")
    public String strongLimitDayP2mCurrency;

    @SerializedName("strongLimitDayP2mAmountUsed")
    public BigDecimal strongLimitDayP2mAmountUsed;

    @SerializedName("strongLimitMonthP2pAmount")
    public BigDecimal strongLimitMonthP2pAmount;

    @SerializedName("strongLimitMonthP2pCurrency")
    public String strongLimitMonthP2pCurrency;

    @SerializedName("strongLimitMonthP2pAmountUsed")
    public BigDecimal strongLimitMonthP2pAmountUsed;

    @SerializedName("strongLimitMonthP2mAmount")
    public BigDecimal strongLimitMonthP2mAmount;

    @SerializedName("strongLimitMonthP2mCurrency")
    public String strongLimitMonthP2mCurrency;

    @SerializedName("strongLimitMonthP2mAmountUsed")
    public BigDecimal strongLimitMonthP2mAmountUsed;

    @SerializedName("strongLimitYearP2pAmount")
    public BigDecimal strongLimitYearP2pAmount;

    @SerializedName("strongLimitYearP2pCurrency")
    public String strongLimitYearP2pCurrency;

    @SerializedName("strongLimitYearP2pAmountUsed")
    public BigDecimal strongLimitYearP2pAmountUsed;

    @SerializedName("strongLimitYearP2mAmount")
    public BigDecimal strongLimitYearP2mAmount;

    @SerializedName("strongLimitYearP2mCurrency")
    public String strongLimitYearP2mCurrency;

    @SerializedName("strongLimitYearP2mAmountUsed")
    public BigDecimal strongLimitYearP2mAmountUsed;

    /**
     * The month maximums have no currency field of their own, unlike the other amounts.
     */
    @SerializedName("strongLimitMonthP2pAmountMaximum")
    public BigDecimal strongLimitMonthP2pAmountMaximum;

    @SerializedName("strongLimitMonthP2mAmountMaximum")
    public BigDecimal strongLimitMonthP2mAmountMaximum;

}
