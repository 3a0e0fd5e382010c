package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of AccountSummaryResponseInfo (Gson), the object the mappers fill from the backend answer.
 */
public class AccountSummaryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("automaticConfirmationLimit")
    public CurrencyAmount automaticConfirmationLimit = null;

    @SerializedName("p2pSettings")
    public P2PSettingsResponse p2pSettings = null;

    @SerializedName("obneVanSummary")
    public ObneVanSummary obneVanSummary = null;

    @SerializedName("challengesSummary")
    public ChallengesSummary challengesSummary = null;
}
