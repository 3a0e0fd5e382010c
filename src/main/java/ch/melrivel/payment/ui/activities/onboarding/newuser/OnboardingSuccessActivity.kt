/*
 * Shows the final onboarding screen as a Compose screen and sends the user on to the home screen.
 * When the explore button is clicked, it adds the app shortcuts, tracks an "enterMelrivel" event,
 * starts HomeActivity and finishes itself. It reports itself as the tracked screen
 * "/onboarding/finish".
 */
package ch.melrivel.payment.ui.activities.onboarding.newuser

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.base.BaseActivity
import ch.melrivel.payment.ui.activities.home.HomeActivity
import common.AnalyticsService
import app.Content as OnboardingSuccessScreen
import o.ShortcutsController as ShortcutsService
import common.TrackedScreen
import javax.inject.Inject

class OnboardingSuccessActivity : BaseActivity(), TrackedScreen {

    @Inject
    lateinit var shortcutsService: ShortcutsService

    @Inject
    lateinit var analyticsService: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            OnboardingSuccessScreen(
                onExploreMelrivelButtonClicked = {
                    shortcutsService.addShortcuts()
                    analyticsService.trackEvent("enterMelrivel", this@OnboardingSuccessActivity)
                    val intent = Intent(this@OnboardingSuccessActivity, HomeActivity::class.java)
                    startActivity(intent)
                    finish()
                    overridePendingTransition(
                        R.anim.stay,
                        R.anim.fade_out
                    )
                }
            )
        }
    }

    override val screenPath: String
        get() = "/onboarding/finish"
    override val isTracked: Boolean
        get() = true
}
