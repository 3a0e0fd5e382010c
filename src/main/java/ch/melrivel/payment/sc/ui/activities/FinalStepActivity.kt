/*
 * Shows the closing screen of a flow, whose next button opens the home screen and closes this one.
 * Because finish is overridden to add launcher shortcuts before closing, every close, whether from
 * the button or elsewhere, depends on the injected shortcut service already being set.
 */
package ch.melrivel.payment.sc.ui.activities

import android.content.Intent
import android.os.Bundle

import ch.melrivel.payment.R
import ch.melrivel.payment.ui.activities.home.HomeActivity
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity

import javax.inject.Inject

import o.ActivityFinalStepBinding as FinalStepBinding
import o.ShortcutsController as ShortcutsService

class FinalStepActivity : NotificationBaseActivity() {

    private lateinit var binding : FinalStepBinding
    @Inject
    lateinit var shortcutsService: ShortcutsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FinalStepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.nextButton.setOnClickListener { onNavigationEvent(this) }
    }

    /**
     * Publishes the launcher shortcuts on every finish, including the one triggered by the continue
     * button.
     */
    override fun finish() {
        shortcutsService.addShortcuts()
        super.finish()
    }

    companion object {

        @JvmStatic
        fun onNavigationEvent(activity: FinalStepActivity) {
            // Home is started before finish, and that finish call also adds the shortcuts.
            activity.startActivity(Intent(activity, HomeActivity::class.java))
            activity.finish()
            // Called after finish so the exit uses the stay and fade-out animations.
            activity.overridePendingTransition(R.anim.stay, R.anim.fade_out)
        }
    }
}
