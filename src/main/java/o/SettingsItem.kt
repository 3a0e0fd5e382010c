package o

import android.app.Activity

/**
 * The settings provider's name for a more-menu row: its status is the row's subtitle (null while the account's
 * settings are not loaded: the row shows the pending bar), its description the analytics label tracked when the row
 * is tapped.
 */
@Suppress("FunctionName")
fun SettingsItem(
    icon: Int? = null,
    title: String,
    status: String?,
    description: AnalyticsLabel,
    target: Class<out Activity>,
): MoreMenuItem = MoreMenuItem(icon, title, status, description, target)

/** A row that has no status: [MoreMenuItem]'s form without a subtitle (an empty one, not the pending bar). */
@Suppress("FunctionName")
fun SettingsItem(
    icon: Int? = null,
    title: String,
    description: AnalyticsLabel,
    target: Class<out Activity>,
): MoreMenuItem = MoreMenuItem(icon, title, description, target)
