package ch.melrivel.scheme.sdk.model;

/**
 * Domain form of MarketplaceMessageDataFromSASInfo (Gson), the object the mappers fill from the backend answer;
 * the fields it shares with every SAS message are those of MessageDataFromSAS.
 */
public class MarketplaceMessageDataFromSAS extends MessageDataFromSAS {

    private static final long serialVersionUID = 1L;
}
