/*
 * Badge display model that can travel in a Parcel; writeToParcel and createFromParcel must keep
 * the same field order, with the rewarded flag stored as an int.
 */
package o

import android.os.Parcel
import android.os.Parcelable

data class BadgeUi(
    val contentId: String,
    val title: String,
    val badgeImageUrl: String,
    val rewardDescriptionHtml: String?,
    val rewardingHeadline: String?,
    val description: String?,
    val rewarded: Boolean,
) : Parcelable {

    /**
     * Returns 0 because no special objects such as file descriptors are flattened.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(title)
        parcel.writeString(badgeImageUrl)
        parcel.writeString(rewardDescriptionHtml)
        parcel.writeString(rewardingHeadline)
        parcel.writeString(description)
        // Written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if (rewarded) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BadgeUi> {

        @JvmStatic
        fun copyOf(info: BadgeUi): BadgeUi {
            // Copies every field except rewarded, which is always false in the copy.
            return BadgeUi(
                contentId = info.contentId,
                title = info.title,
                badgeImageUrl = info.badgeImageUrl,
                rewardDescriptionHtml = info.rewardDescriptionHtml,
                rewardingHeadline = info.rewardingHeadline,
                description = info.description,
                rewarded = false,
            )
        }

        override fun createFromParcel(parcel: Parcel): BadgeUi {
            return BadgeUi(
                contentId = parcel.readString()!!,
                title = parcel.readString()!!,
                badgeImageUrl = parcel.readString()!!,
                rewardDescriptionHtml = parcel.readString(),
                rewardingHeadline = parcel.readString(),
                description = parcel.readString(),
                rewarded = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BadgeUi?> {
            return arrayOfNulls(size)
        }
    }

}
