package o

import android.app.Activity

/**
 * The screens the more menu's profile cards open: the MELRIVEL ID card (helpClass) and the badges
 * and challenges card (settingsClass).
 */
class MoreMenuRegistry(
    val helpClass: Class<out Activity>,
    val settingsClass: Class<out Activity>,
)
