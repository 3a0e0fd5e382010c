/*
 * Hosts LSV Light registration as a stack of fragment steps in one container, driven by an
 * injected presenter that calls the show methods to move between personal details, card form and
 * conditions. The presenter is attached in onCreate and detached in onDestroy. Back presses and
 * launch requests share one path: step back through the fragment back stack, or leave for the
 * accounts screen when only the first step remains. On success a result screen is started and this
 * activity finishes.
 */
package ch.melrivel.payment.ui.activities.loadmoney.lsvlight

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.loadmoney.accounts.LoadMoneyAccountsActivity
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationCardFormFragment
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationConditionsFragment
import ch.melrivel.payment.ui.activities.loadmoney.lsvlight.fragments.LsvLightRegistrationPersonalDetailsFragment
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.navigation.NavigationBaseActivity
import javax.inject.Inject
import o.ContentLayout
import o.LsvLightRegistrationContract
import o.ResultActivity

@ContentLayout(R.layout.activity_load_money_lsv_light_main)
class LsvLightRegistrationActivity : NavigationBaseActivity(), LsvLightRegistrationContract.View {

    @Inject
    lateinit var presenter: LsvLightRegistrationContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this, savedInstanceState)
        setPendingIntent(Intent(this, LoadMoneyAccountsActivity::class.java))
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    /**
     * Launch requests go through back handling, so the flow steps back instead of starting the
     * given intent.
     */
    override fun launchWithResult(intent: Intent) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Every step is on the back stack, the first one included: after details and card form the
        // count is 2, a back press pops to 1, and a back press at 1 leaves the flow.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
        } else super.launchWithResult(Intent(this, LoadMoneyAccountsActivity::class.java))
    }

    override fun showPersonalDetails() {
        showFragment(LsvLightRegistrationPersonalDetailsFragment())
    }

    override fun showCardForm() {
        showFragment(LsvLightRegistrationCardFormFragment())
    }

    override fun showConditions() {
        showFragment(LsvLightRegistrationConditionsFragment())
    }

    override fun showResult(screenName: String) {
        // The extras carry the result title, the button label, a home-screen intent for that
        // button and the analytics screen name.
        val intent = Intent(this, ResultActivity::class.java).apply {
            putExtra("ResultActivityWarningPartialSuccess", true)
            putExtra("ResultActivityTitle", getString(R.string.pkapp_topUpCreditLsvLightConfirmation_text_bankVerification))
            putExtra("ResultActivityButton", getString(R.string.pkapp_topUpCreditLsvLightConfirmation_button))
            putExtra("ResultActivityButtonStartActivityIntent", Intent(this@LsvLightRegistrationActivity, HomeActivity::class.java))
            putExtra("ResultActivityAnalyticsScreenName", screenName)
        }
        startActivity(intent)
        // Finishing removes the registration from the task, so backing out of the result screen
        // does not return here.
        finish()
    }

    private fun showFragment(fragment: Fragment) {
        // No transaction is started once the activity is going away.
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                R.anim.slide_in_right_complete,
                R.anim.slide_out_left_complete,
                R.anim.slide_in_left_complete,
                R.anim.slide_out_right_complete
            )
            // The empty container gets the first step added; later steps replace the current one,
            // and each step is pushed so a back press can undo it.
            if (supportFragmentManager.backStackEntryCount == 0) {
                add(R.id.lsv_light_fragment_container, fragment)
            } else {
                replace(R.id.lsv_light_fragment_container, fragment)
            }
            addToBackStack(null)
            // This allows a commit after state has been saved, where commit() would throw.
            commitAllowingStateLoss()
        }
    }

    override fun showTitle(title: String) {
        // The toolbar title view may be absent, so it is set only when found; the activity title
        // is set in every case.
        findViewById<TextView?>(R.id.toolbarTitleText)?.text = title

        this.title = title
    }
}
