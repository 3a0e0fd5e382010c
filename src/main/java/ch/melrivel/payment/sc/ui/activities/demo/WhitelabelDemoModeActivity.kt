/*
 * Turns on demo mode, fakes a registration and then opens the home screen, in that order, inside
 * one coroutine on the activity's lifecycle scope.
 */
package ch.melrivel.payment.sc.ui.activities.demo

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.ContentLayout
import common.DemoModeHelper
import ch.melrivel.payment.ui.activities.home.HomeActivity as MainActivity
import core.RegistrationFaker
import core.defaultContext

@ContentLayout(layout = R.layout.activity_transparent)
internal class WhitelabelDemoModeActivity : BaseActivity() {

    @Inject
    lateinit var demoModeHelper: DemoModeHelper

    @Inject
    lateinit var registrationFaker: RegistrationFaker

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // lifecycleScope cancels this coroutine when the activity is destroyed, so later steps may
        // never run.
        lifecycleScope.launch {
            withContext(context = defaultContext()) {
                demoModeHelper.enable()
                registrationFaker.fakeRegistration()
                // Runs only after both calls above return; if either throws, the home screen is
                // not opened.
                openMainActivity()
            }
        }
    }

    private fun openMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // This activity is not finished here and stays on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

}
