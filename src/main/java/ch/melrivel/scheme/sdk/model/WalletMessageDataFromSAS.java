package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import org.joda.time.LocalDate;

/**
 * Domain form of WalletMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer;
 * the fields it shares with every SAS message are those of MessageDataFromSAS.
 */
public class WalletMessageDataFromSAS extends MessageDataFromSAS {

    private static final long serialVersionUID = 1L;

    @SerializedName("messageId")
    public String messageId = null;

    @SerializedName("messageActivationDate")
    public LocalDate messageActivationDate = null;

    @SerializedName("stampCurrent")
    public Integer stampCurrent = null;

    @SerializedName("externalMessageId")
    public String externalMessageId = null;
}
