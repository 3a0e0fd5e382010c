package o

import android.app.Activity

/** The screens the more menu's rows open. */
class SettingsTargets(
    val receiveMoney: Class<out Activity>,
    val expressCheckout: Class<out Activity>,
    val autoApproval: Class<out Activity>,
    val payLater: Class<out Activity>,
    val topUp: Class<out Activity>,
    val release: Class<out Activity>,
    val security: Class<out Activity>,
    val notifications: Class<out Activity>,
    val adSettings: Class<out Activity>,
    val appAnalytics: Class<out Activity>,
    val loyaltyCards: Class<out Activity>,
    val coupons: Class<out Activity>,
    val stampCards: Class<out Activity>,
    val challenges: Class<out Activity>,
    val personalData: Class<out Activity>,
    val closeAccount: Class<out Activity>,
    val help: Class<out Activity>,
    val conditions: Class<out Activity>,
    val imprint: Class<out Activity>,
)
