package o

import android.app.Activity

/**
 * The settings provider's name for a more-menu row: its status is the row's subtitle, its
 * description the analytics label tracked when the row is tapped.
 */
@Suppress("FunctionName")
fun SettingsItem(
    icon: Int? = null,
    title: String,
    status: String? = null,
    description: AnalyticsLabel,
    target: Class<out Activity>,
): MoreMenuItem = MoreMenuItem(icon, title, status, description, target)
