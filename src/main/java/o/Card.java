/*
 * Gson model for one credit card entry, mapping JSON keys to private fields. Expiry month and year
 * are Integer objects, so an absent key leaves them null rather than 0.
 */
package o;

import com.google.gson.annotations.SerializedName;

public class Card {
    @SerializedName(value = "holderName")
    private String holderName;
    @SerializedName(value = "bcnr")
    private Integer bcnr;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "numberMasked")
    private String numberMasked;
    @SerializedName(value = "expMonth")
    private Integer expMonth;
    @SerializedName(value = "expYear")
    private Integer expYear;
    @SerializedName(value = "verificationCode")
    private String verificationCode;
}
