package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;
import org.joda.time.LocalDate;

/**
 * Domain form of MarketplaceMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer.
 */
public class MarketplaceMessageDataFromSAS implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageType")
    public SASMessageType messageType = null;

    @SerializedName("contentId")
    public UUID contentId = null;

    @SerializedName("messageTypeId")
    public String messageTypeId = null;

    @SerializedName("messageStatus")
    public SASMessageStatus messageStatus = null;

    @SerializedName("individualDiscount")
    public BigDecimal individualDiscount = null;

    @SerializedName("messageValidDate")
    public LocalDate messageValidDate = null;

    @SerializedName("stampTotalRequired")
    public Integer stampTotalRequired = null;

    @SerializedName("variablePlaceHolders")
    public VariablePlaceHolders variablePlaceHolders = null;
}
