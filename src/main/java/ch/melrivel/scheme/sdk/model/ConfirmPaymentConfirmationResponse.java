/*
 * Carries the result of confirming a payment: its id, the confirmed and remaining amounts, each
 * with its own currency string, and a partial flag.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;

/**
 * Domain form of ConfirmPaymentConfirmationResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ConfirmPaymentConfirmationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("uuid")
    public UUID uuid = null;

    /**
     * Amount and currency come as separate fields, so they are paired by name, not by a
     * CurrencyAmount object.
     */
    @SerializedName("remainingAmount")
    public BigDecimal remainingAmount = null;

    @SerializedName("remainingAmountCurrency")
    public String remainingAmountCurrency = null;

    @SerializedName("confirmedAmount")
    public BigDecimal confirmedAmount = null;

    @SerializedName("confirmedAmountCurrency")
    public String confirmedAmountCurrency = null;

    @SerializedName("isPartial")
    public Boolean isPartial = null;
}
