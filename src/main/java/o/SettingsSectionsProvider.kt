/*
 * Builds the settings screen as five titled sections in fixed order: payment, general, rewards and
 * offers, profile, and about. Each section is a list of items that pair an optional icon, a
 * resolved title, a subtitle from SettingsTexts and a navigation target from SettingsTargets. The
 * optional AccountSettings only feeds two status lines, the receive-money default and the
 * automatic-approval limit. A feature toggle decides whether a challenges item appears. Every
 * string goes through the injected StringResolver, and the whole list is rebuilt on each call with
 * no cached copy kept between calls.
 */
package o

import ch.bcv.melrivel.R
import javax.inject.Inject

@Suppress("LongParameterList")
class SettingsSectionsProvider @Inject constructor(
    private val targets: SettingsTargets,
    private val profileActions: ProfileActions,
    private val resources: StringResolver,
    private val featureToggles: FeatureToggles,
) : SectionListProvider {
    /**
     * settings may be null; then the two items that depend on it get a null status, and every
     * other item is built unchanged.
     */
    override fun sections(settings: AccountSettings?): List<SettingsSection> {

        // Each call resolves every string and evaluates the feature toggle anew, so the result
        // reflects their state at call time.
        return listOf(

            SettingsSection(
                title = resources.getString(R.string.pkapp_more_sectionTitle_paymentSettings),
                items = buildList {
                    // Payment items are added in display order: receive money, express checkout,
                    // automatic approval, pay later, top up and release. Only the first and third
                    // carry a status line.
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_receive,
                            title = resources.getString(R.string.settings_general_receive_money_title),
                            status = when (settings?.p2pDefault) {
                                true -> resources.getString(R.string.pkapp_more_text_p2pDefaultActive)
                                false -> resources.getString(R.string.pkapp_more_text_p2pDefaultInactive)
                                null -> null
                            },
                            description = SettingsTexts.receiveMoneySubtitle(),
                            target = targets.receiveMoney,
                        ),
                    )
                    // Express checkout has no status line; its subtitle and target do not depend
                    // on settings.
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_uof,
                            title = resources.getString(R.string.pkapp_more_title_expressCheckout),
                            description = SettingsTexts.expressCheckoutSubtitle(),
                            target = targets.expressCheckout,
                        ),
                    )
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_auto_approval,
                            title = resources.getString(R.string.pkapp_more_title_automaticApproval),
                            status = settings?.let {
                                // This runs only when settings is non-null; otherwise the let
                                // yields null and the item has no status. Branches are checked in
                                // order, so a limit that satisfies both bounds takes the low text.
                                when {
                                    // The bound is inclusive, so a limit exactly equal to lowLimit
                                    // still gets the low text rather than a formatted amount.
                                    settings.limit <= SpendingLimits.lowLimit ->
                                        resources.getString(R.string.pkapp_limitierung_mit_ok_4_small)
                                    // This bound is also inclusive. Only limits strictly between
                                    // the two bounds reach the else branch, which formats the
                                    // amount with AmountFormat and inserts it into the resolved
                                    // pattern with String.format, using the default locale.
                                    settings.limit >= SpendingLimits.highLimit ->
                                        resources.getString(R.string.pkapp_limitierung_mit_ok_10_small)
                                    else ->
                                        String.format(
                                            resources.getString(R.string.pkapp_limitierung_mit_ok_11b),
                                            AmountFormat.format(settings.limit)
                                        )
                                }
                            },
                            description = SettingsTexts.autoApprovalSubtitle(),
                            target = targets.autoApproval,
                        ),
                    )
                    // Pay later, top up and release have no status, only a title, a subtitle and a
                    // target.
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_later,
                            title = resources.getString(R.string.pkapp_more_title_payLater),
                            description = SettingsTexts.payLaterSubtitle(),
                            target = targets.payLater,
                        ),
                    )
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_topup,
                            title = resources.getString(R.string.pkapp_more_title_topUpCredit),
                            description = SettingsTexts.topUpSubtitle(),
                            target = targets.topUp,
                        ),
                    )
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_release_credit,
                            title = resources.getString(R.string.pkapp_more_title_releaseMoney),
                            description = SettingsTexts.releaseSubtitle(),
                            target = targets.release,
                        ),
                    )
                }
            ),

            SettingsSection(
                title = resources.getString(R.string.pkapp_more_sectionTitle_generalSettings),
                items = listOf(
                    SettingsItem(
                        icon = ch.melrivel.payment.R.drawable.ic_security,
                        title = resources.getString(R.string.settings_general_security_title),
                        description = SettingsTexts.securitySubtitle(),
                        target = targets.security,
                    ),
                    SettingsItem(
                        icon = ch.melrivel.payment.R.drawable.ic_notifications,
                        title = resources.getString(R.string.pkapp_settings_title_notifications),
                        description = SettingsTexts.notificationsSubtitle(),
                        target = targets.notifications,
                    ),
                    SettingsItem(
                        icon = ch.melrivel.payment.R.drawable.ic_ad_settings,
                        title = resources.getString(R.string.settings_general_third_party_offers_title),
                        description = SettingsTexts.adSettingsSubtitle(),
                        target = targets.adSettings,
                    ),
                    SettingsItem(
                        icon = ch.melrivel.payment.R.drawable.ic_app_analytics,
                        title = resources.getString(R.string.pkapp_more_title_appAnalytics),
                        description = SettingsTexts.appAnalyticsSubtitle(),
                        target = targets.appAnalytics,
                    ),
                )
            ),

            SettingsSection(
                title = resources.getString(R.string.pkapp_more_sectionTitle_rewardsAndOffers),
                items = buildList {
                    // Loyalty cards, coupons and stamp cards are always present in this order;
                    // challenges can only be appended after them.
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_loyalty_card,
                            title = resources.getString(R.string.pkapp_more_title_cards),
                            description = SettingsTexts.cardsSubtitle(),
                            target = targets.loyaltyCards,
                        ),
                    )
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_coupons,
                            title = resources.getString(R.string.pkapp_more_title_coupons),
                            description = SettingsTexts.couponsSubtitle(),
                            target = targets.coupons,
                        ),
                    )
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_stampcard_filled,
                            title = resources.getString(R.string.pkapp_more_title_stampcards),
                            description = SettingsTexts.stampCardsSubtitle(),
                            target = targets.stampCards,
                        ),
                    )
                    // The toggle is checked on each call: when it is off this section has three
                    // items, and when it is on it has four, with challenges last.
                    if (featureToggles.isChallengesEnabled()) {
                        add(
                            SettingsItem(
                                icon = ch.melrivel.payment.R.drawable.ic_challenges,
                                title = resources.getString(R.string.pkapp_more_title_challenge),
                                description = SettingsTexts.challengeSubtitle(),
                                target = targets.challenges),
                            )
                    }
                }
            ),

            SettingsSection(
                title = resources.getString(R.string.pkapp_more_sectionTitle_profileSettings),
                items = buildList {
                    // This is invoked once per sections() call, before any profile item is added,
                    // and its return value is not used, so its effect happens while the list is
                    // being built.
                    profileActions.openProfile()
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_account,
                            title = resources.getString(R.string.pkapp_settings_title_personalData),
                            description = SettingsTexts.personalDataSubtitle(),
                            target = targets.personalData,
                        ),
                    )
                    // Close account is the last profile item; the about section that follows
                    // passes no icon argument to any of its three items.
                    add(
                        SettingsItem(
                            icon = ch.melrivel.payment.R.drawable.ic_close_account,
                            title = resources.getString(R.string.settings_general_close_account),
                            description = SettingsTexts.closeAccountSubtitle(),
                            target = targets.closeAccount,
                        )
                    )
                }
            ),

            SettingsSection(
                title = resources.getString(R.string.pkapp_more_sectionTitle_aboutMelrivel),
                items = listOf(
                    SettingsItem(
                        title = resources.getString(R.string.settings_help_title),
                        description = SettingsTexts.helpSubtitle(),
                        target = targets.help,
                    ),
                    SettingsItem(
                        title = resources.getString(R.string.pkapp_more_title_conditionsOfUse),
                        description = SettingsTexts.conditionsSubtitle(),
                        target = targets.conditions,
                    ),
                    SettingsItem(
                        title = resources.getString(R.string.settings_imprint_title),
                        description = SettingsTexts.imprintSubtitle(),
                        target = targets.imprint,
                    ),
                )
            ),

            )
    }

}
