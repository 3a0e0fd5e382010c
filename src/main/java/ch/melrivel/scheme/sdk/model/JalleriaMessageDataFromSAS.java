package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.UUID;

/**
 * Domain form of JalleriaMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer;
 * the fields it shares with every SAS message are those of MessageDataFromSAS.
 */
public class JalleriaMessageDataFromSAS extends MessageDataFromSAS {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageCreateDate")
    public Long messageCreateDate = null;

    @SerializedName("listId")
    public String listId = null;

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
