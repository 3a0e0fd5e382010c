/*
 * Carries one badge's text, image address and reward text as plain strings, each read under its
 * SerializedName key.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of BadgeInfo (Gson), the object the mappers fill from the backend answer.
 */
public class Badge implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null and stays null when the answer lacks that key.
     */
    @SerializedName("contentId")
    public String contentId = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("badgeImageUrl")
    public String badgeImageUrl = null;

    @SerializedName("rewardDescriptionHtml")
    public String rewardDescriptionHtml = null;

    @SerializedName("rewardingHeadline")
    public String rewardingHeadline = null;

    @SerializedName("description")
    public String description = null;
}
