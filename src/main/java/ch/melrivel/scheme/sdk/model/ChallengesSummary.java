package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Domain form of ChallengesSummaryInfo (Gson), the object the mappers fill from the backend answer.
 */
public class ChallengesSummary implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("totalNumberOfBadges")
    public Integer totalNumberOfBadges = null;

    @SerializedName("latestBadges")
    public List<Badge> latestBadges = null;
}
