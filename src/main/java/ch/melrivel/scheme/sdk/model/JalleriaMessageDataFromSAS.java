package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.UUID;
import org.joda.time.LocalDate;

/**
 * Domain form of JalleriaMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer.
 */
public class JalleriaMessageDataFromSAS implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageType")
    public SASMessageType messageType = null;

    @SerializedName("contentId")
    public UUID contentId = null;

    @SerializedName("messageCreateDate")
    public Long messageCreateDate = null;

    @SerializedName("listId")
    public String listId = null;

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

    @SerializedName("externalMessageId")
    public String externalMessageId = null;

    @SerializedName("currentBalance")
    public BigDecimal currentBalance = null;

    @SerializedName("isReminder")
    public Boolean isReminder = null;

    @SerializedName("p2pMobilePhoneNumber")
    public String p2pMobilePhoneNumber = null;

    @SerializedName("p2pTransactionValue")
    public BigDecimal p2pTransactionValue = null;

    @SerializedName("p2pTransactionId")
    public UUID p2pTransactionId = null;

    @SerializedName("msgText")
    public String msgText = null;

    @SerializedName("stampCurrent")
    public Integer stampCurrent = null;

    @SerializedName("stampMissing")
    public Integer stampMissing = null;

    @SerializedName("transactionValue")
    public BigDecimal transactionValue = null;
}
