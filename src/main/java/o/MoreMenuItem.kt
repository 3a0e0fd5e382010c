/*
 * Describes one menu entry with an optional icon, title, optional subtitle, analytics label and
 * target Activity class.
 */
package o

import android.app.Activity

data class MoreMenuItem constructor(
    internal val iconResource: Int?,
    internal val title: String,
    internal val subtitle: String?,
    val analyticsLabel: AnalyticsLabel,
    val targetActivity: Class<out Activity>
) {
    /**
     * Sets subtitle to an empty string rather than null when none is supplied.
     */
    constructor(
        iconResource: Int?,
        title: String,
        analyticsLabel: AnalyticsLabel,
        targetActivity: Class<out Activity>
    ) : this(iconResource, title, "", analyticsLabel, targetActivity)
}
