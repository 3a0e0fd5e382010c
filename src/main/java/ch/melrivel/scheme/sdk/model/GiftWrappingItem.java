/*
 * Carries one gift-wrapping entry as Gson reads it from JSON: each public field takes the key
 * named in its annotation, and any key missing from the answer leaves that field at null.
 */
package ch.melrivel.scheme.sdk.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Domain form of GiftWrappingItemInfo (Gson), the object the mappers fill from the backend answer.
 */
public class GiftWrappingItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("contentId")
    public String contentId = null;

    /**
     * Boxed Boolean, so an absent flag stays null, and unboxing it into a boolean would throw.
     */
    @SerializedName("isStaged")
    public Boolean isStaged = null;

    @SerializedName("title")
    public String title = null;

    @SerializedName("unlocked")
    public Boolean unlocked = null;

    @SerializedName("unlockingTitle")
    public String unlockingTitle = null;

    @SerializedName("unlockingDescription")
    public String unlockingDescription = null;

    @SerializedName("unlockingInAppLinkLabel")
    public String unlockingInAppLinkLabel = null;

    @SerializedName("unlockingInAppLink")
    public String unlockingInAppLink = null;
}
