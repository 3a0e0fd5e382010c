package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;
import org.joda.time.LocalDate;

/**
 * Domain form of WalletMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer.
 */
public class WalletMessageDataFromSAS implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageType")
    public SASMessageType messageType = null;

    @SerializedName("messageStatus")
    public SASMessageStatus messageStatus = null;

    @SerializedName("contentId")
    public UUID contentId = null;

    @SerializedName("messageTypeId")
    public String messageTypeId = null;

    @SerializedName("individualDiscount")
    public BigDecimal individualDiscount = null;

    @SerializedName("messageValidDate")
    public LocalDate messageValidDate = null;

    @SerializedName("stampTotalRequired")
    public Integer stampTotalRequired = null;

    @SerializedName("variablePlaceHolders")
    public VariablePlaceHolders variablePlaceHolders = null;

    @SerializedName("messageId")
    public String messageId = null;

    @SerializedName("messageActivationDate")
    public LocalDate messageActivationDate = null;

    @SerializedName("stampCurrent")
    public Integer stampCurrent = null;

    @SerializedName("externalMessageId")
    public String externalMessageId = null;
}
