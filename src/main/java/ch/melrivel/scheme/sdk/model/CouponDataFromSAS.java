/*
 * Holds one coupon or stamp message: its ids and type, stamp counts, discounts and a validity
 * date, each read under its SerializedName key.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;
import org.joda.time.LocalDate;

/**
 * Domain form of CouponDataFromSASInfo (Gson), the object the mappers fill from the backend answer.
 */
public class CouponDataFromSAS implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("contentId")
    public UUID contentId = null;

    @SerializedName("messageType")
    public SASMessageType messageType = null;

    @SerializedName("messageId")
    public UUID messageId = null;

    @SerializedName("messageTypeId")
    public String messageTypeId = null;

    /**
     * Boxed Integers, so each stamp count may be null when its key is absent; unboxing one then
     * throws.
     */
    @SerializedName("stampTotalRequired")
    public Integer stampTotalRequired = null;

    @SerializedName("stampCurrent")
    public Integer stampCurrent = null;

    @SerializedName("stampCollectedInTransaction")
    public Integer stampCollectedInTransaction = null;

    @SerializedName("couponDiscount")
    public BigDecimal couponDiscount = null;

    @SerializedName("individualDiscount")
    public BigDecimal individualDiscount = null;

    /**
     * A Joda LocalDate carries a day with no time or time zone.
     */
    @SerializedName("messageValidDate")
    public LocalDate messageValidDate = null;
}
