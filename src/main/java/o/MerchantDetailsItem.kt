/*
 * Holds one merchant detail row, which shows text, an icon, an image or a stamp count. The
 * secondary constructors fill in each combination, and displayText and isEmpty derive the display
 * state from the fields.
 */
package o

import ch.melrivel.payment.ui.activities.confirmation.screens.MerchantDetailsItemIcon
import o.ImageSource.ImagePath

data class MerchantDetailsItem private constructor(
        private val textString: String? = null,
        val stamps: List<Int> = emptyList(),
        val icon: MerchantDetailsItemIcon?,
        val imagePath: ImagePath?,
        val showAsCard: Boolean
) {
    val displayText
        get() =
            when {
                // Stamps are shown as current/limit, for example listOf(3, 10) gives "3/10". This
                // reads two entries, and the three-argument constructor stores exactly two.
                stamps.isNotEmpty() -> "%d/%d".format(stamps[0], stamps[1])
                else -> textString
            }
    /**
     * True only when there is display text but no valid image, no icon and no stamps. Stamps
     * always produce text, yet they still make this false.
     */
    val isEmpty get() = displayText != null && (imagePath?.isValid != true && icon == null && stamps.isEmpty())
    constructor(text: String?) : this(textString = text, icon = null, imagePath = null, showAsCard = false)
    /**
     * An icon-only item leaves the text null and is the one constructor that shows the item as a
     * card.
     */
    constructor(icon: MerchantDetailsItemIcon) : this(icon = icon, imagePath = null, showAsCard = true)
    constructor(current: Int, limit: Int, icon: MerchantDetailsItemIcon) : this(stamps = listOf(current, limit), icon = icon, imagePath = null, showAsCard = false)
    constructor(text: String?, imagePath: ImagePath?, showAsCard: Boolean) : this(textString = text, icon = null, imagePath = imagePath, showAsCard = showAsCard)
}
