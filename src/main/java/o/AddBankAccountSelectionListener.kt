package o

import ch.melrivel.payment.sc.ui.fragments.settings.ScSettingsAddBankAccountFragment
import ch.melrivel.payment.sc.ui.helpers.FundingRadioViewBase

/**
 * Any selection change, in either direction, enables the add button.
 */
class AddBankAccountSelectionListener(private val fragment: ScSettingsAddBankAccountFragment) : FundingRadioViewBase.OnSelectionChangedListener {
    override fun onSelectionChanged(prev: Any?, curr: Any?) {
        fragment.addButton.isEnabled = true
    }
}
