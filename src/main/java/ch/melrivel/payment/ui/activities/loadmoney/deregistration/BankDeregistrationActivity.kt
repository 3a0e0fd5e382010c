/*
 * Activity that hosts the bank deregistration fragment and reports a tracking screen name built
 * from the current partner bank.
 */
package ch.melrivel.payment.ui.activities.loadmoney.deregistration

import javax.inject.Inject
import o.BankConnectionService
import o.BaseActivity
import o.FragmentScreen as ScreenFragment

@ScreenFragment(getFragmentClass = BankDeregistrationFragment::class)
class BankDeregistrationActivity : BaseActivity() {

    @Inject
    lateinit var bankConnectionService: BankConnectionService

    override fun shouldTrack() = true

    /**
     * A partner merchant name M gives /topUpCredit/lsvLight/M/settings; with no partner bank the
     * default settings path is used.
     */
    override val screenName: String get() {
        return bankConnectionService.partnerBank
            ?.let { String.format("/topUpCredit/lsvLight/%s/settings", it.merchantName) }
            ?: "/topUpCredit/default/settings"
    }
}
