/*
 * Adjusts the settings menu built by the base class by rewriting each section's items. Generic
 * accounts and limits entries are dropped. The accounts position entry is followed by an accounts
 * item and one limits item, and the phone number entry is replaced by a change-phone item. Which
 * limits item is added depends on whether LimitsSource provides any external limits text or link.
 */
package o

import ch.bcv.melrivel.R
import ch.melrivel.payment.sc.ui.activities.settings.SettingsExternalLimitsActivity
import ch.melrivel.payment.sc.ui.activities.settings.SettingsPhoneNumberChangeActivity
import javax.inject.Inject

class SettingsMenuPresenter @Inject constructor(
    private val accountsSource: AccountsSource,
    private val limitsSource: LimitsSource,
    private val sessionSource: SessionSource,
    menuConfig: MenuConfig,
    userState: UserState,
    private val resources: StringResources,
    menuTracker: MenuTracker
) : SettingsMenuBase(
    menuConfig, userState, resources, menuTracker
) {

    companion object {

        private const val ACCOUNTS_KEY = "accountAndCreditcard"
        private const val LIMITS_KEY = "limits"
        private const val EXTERNAL_LIMITS_KEY = "externalLimits"
        private const val CHANGE_PHONE_KEY = "changePhoneNumber"
    }

    /**
     * Example: items [X, accountsPosition, limits, phoneNumber] with no external limits text or
     * link become [X, accountsPosition, accounts, limits, changePhoneNumber].
     */
    override fun menuSections(request: MenuRequest) = super.menuSections(request)
        .toMutableList()
        .map { menuSection ->
            val itemList = menuSection.items.toMutableList().apply {
                // A list iterator lets items be removed and inserted in place during the walk.
                // Inserted items go before the cursor, so the loop never visits them.
                val iterator = listIterator()
                while (iterator.hasNext()) {
                    val menuItem = iterator.next().key

                    when {
                        // These keys are removed wherever they appear, so the only limits item
                        // left is the one added after the accounts position.
                        menuItem == SettingsItems.Keys.accountsKey() || menuItem == SettingsItems.Keys.limitsKey() -> {
                            iterator.remove()
                        }

                        // The position entry itself stays in the list, and the new items are
                        // inserted right after it.
                        menuItem == SettingsItems.Keys.accountsPositionKey() -> {
                            iterator.add(
                                MenuItem(
                                    drawableRes = ch.melrivel.payment.R.drawable.ic_cards_accounts,
                                    title = resources.getString(R.string.settings_title_accounts),
                                    key = ACCOUNTS_KEY,
                                    intent = SettingsAccountsActivity::class.java
                                )
                            )
                            // Either non-empty external value selects the external limits screen;
                            // otherwise the in-app limits screen is used.
                            if (LimitsSource.externalLimitsText().isNotEmpty() || LimitsSource.externalLimitsLink().isNotEmpty()) {
                                iterator.add(
                                    MenuItem(
                                        drawableRes = ch.melrivel.payment.R.drawable.ic_limits,
                                        title = resources.getString(R.string.settings_title_limits),
                                        key = EXTERNAL_LIMITS_KEY,
                                        intent = SettingsExternalLimitsActivity::class.java
                                    )
                                )
                            } else {
                                sessionSource.storage.preferences.getBoolean(
                                    "whitelabel_user_strong_authenticated",
                                    false
                                )
                                iterator.add(
                                    MenuItem(
                                        drawableRes = ch.melrivel.payment.R.drawable.ic_limits,
                                        title = resources.getString(R.string.settings_title_limits),
                                        key = LIMITS_KEY,
                                        intent = SettingsLimitsActivity::class.java
                                    )
                                )
                            }
                        }

                        menuItem == SettingsItems.Keys.phoneNumberKey() -> {
                            // Removing first and then adding puts the replacement at the same
                            // index the phone number entry had.
                            iterator.remove()
                            iterator.add(
                                MenuItem(
                                    drawableRes = ch.melrivel.payment.R.drawable.ic_change_phone,
                                    title = resources.getString(R.string.settings_title_change_phone_number),
                                    key = CHANGE_PHONE_KEY,
                                    intent = SettingsPhoneNumberChangeActivity::class.java
                                )
                            )
                        }
                    }
                }
            }

            // List equality decides whether a new section is built; an unchanged section is
            // returned as the same instance.
            if (itemList != menuSection.items) {
                MenuSection(menuSection.title, itemList)
            } else {
                menuSection
            }
        }
}
