/*
 * Enables the fragment's add button on every selection change; the previous and current accounts
 * are ignored, so even a change to null enables it.
 */
package o

import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase
import shared.RegistrationAccount

class AddBankAccountSelectionListener(private val fragment: ScSettingsAddBankAccountFragment) : FundingRadioViewBase.SelectionChangedListener<RegistrationAccount> {
    override fun onSelectionChanged(prev: RegistrationAccount?, curr: RegistrationAccount?) {
        fragment.addButton.isEnabled = true
    }
}
