/*
 * Shows a start-registration screen whose button opens RegistrationProcessActivity and then
 * finishes this activity. The view binding is inflated in onCreate and must exist before the
 * listener is set.
 */
package o

import android.content.Intent
import android.os.Bundle
import ch.melrivel.payment.sc.ui.activities.RegistrationProcessActivity
import ch.melrivel.payment.ui.activities.notification.NotificationBaseActivity

class RegistrationStartActivity : NotificationBaseActivity() {

    private lateinit var binding: ActivityStartRegistrationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before setContentView and the listener read
        // it.
        binding = ActivityStartRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.startRegistration.setOnClickListener {
            startRegistrationProcess(this)
        }
    }

    companion object {

        /**
         * Starts [RegistrationProcessActivity] and finishes the given activity.
         */
        @JvmStatic
        fun startRegistrationProcess(activity: RegistrationStartActivity) {
            activity.startActivity(
                Intent(
                    activity,
                    RegistrationProcessActivity::class.java
                )
            )
            // finish after startActivity removes this screen, so back navigation does not return
            // to it.
            activity.finish()
        }
    }
}
