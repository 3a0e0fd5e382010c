/*
 * Gives each more-menu row a fixed analytics key. The object keeps no state, and every key starts
 * with "more_" followed by the row's name. The functions line up one for one with the screens that
 * SettingsTargets lists.
 */
package o

/** The analytics labels of the more menu's rows, tracked when a row is tapped. */
object SettingsTexts {
    /**
     * Each call builds a new AnalyticsLabel from its constant key, so two calls give equal keys
     * but separate objects.
     */
    fun receiveMoneySubtitle() = AnalyticsLabel("more_receive_money")
    fun expressCheckoutSubtitle() = AnalyticsLabel("more_express_checkout")
    fun autoApprovalSubtitle() = AnalyticsLabel("more_auto_approval")
    fun payLaterSubtitle() = AnalyticsLabel("more_pay_later")
    fun topUpSubtitle() = AnalyticsLabel("more_top_up")
    fun releaseSubtitle() = AnalyticsLabel("more_release")
    fun securitySubtitle() = AnalyticsLabel("more_security")
    fun notificationsSubtitle() = AnalyticsLabel("more_notifications")
    fun adSettingsSubtitle() = AnalyticsLabel("more_ad_settings")
    fun appAnalyticsSubtitle() = AnalyticsLabel("more_app_analytics")
    fun cardsSubtitle() = AnalyticsLabel("more_cards")
    fun couponsSubtitle() = AnalyticsLabel("more_coupons")
    fun stampCardsSubtitle() = AnalyticsLabel("more_stamp_cards")
    fun challengeSubtitle() = AnalyticsLabel("more_challenge")
    fun personalDataSubtitle() = AnalyticsLabel("more_personal_data")
    fun closeAccountSubtitle() = AnalyticsLabel("more_close_account")
    fun helpSubtitle() = AnalyticsLabel("more_help")
    fun conditionsSubtitle() = AnalyticsLabel("more_conditions")
    fun imprintSubtitle() = AnalyticsLabel("more_imprint")
}
