/*
 * Holds a named number with formatting hints as Gson reads it: value, style, currency code and the
 * bounds on fraction digits. Each stays null when its key is absent.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Domain form of NumberValuePlaceholderInfo (Gson), the object the mappers fill from the backend answer.
 */
public class NumberValuePlaceholder implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    public String name = null;

    /**
     * BigDecimal keeps the decimal digits as written in JSON, so 0.10 stays 0.10 with scale 2.
     */
    @SerializedName("value")
    public BigDecimal value = null;

    @SerializedName("style")
    public NumberValuePlaceholderStyle style = null;

    @SerializedName("currencyCode")
    public String currencyCode = null;

    @SerializedName("maximumFractionDigits")
    public Integer maximumFractionDigits = null;

    @SerializedName("minimumFractionDigits")
    public Integer minimumFractionDigits = null;
}
