/*
 * Builds a registration step fragment by reflection, stamps it with its 1-based step number and
 * the step total, and swaps it into the activity's container on the back stack. If the activity's
 * state is already saved, the transition parks itself in pendingNavigation so the activity can
 * post it again after resuming.
 */
package ch.melrivel.payment.sc.ui.activities

import android.os.Bundle
import ch.melrivel.payment.R
import ch.melrivel.payment.sc.ui.fragments.registration.RegistrationFragment

class FragmentTransition internal constructor(
    private val activity: RegistrationProcessActivity,
    private val screen: Class<out RegistrationFragment>,
    private val bundle: Bundle?,
    private val enterAnim: Int,
    private val exitAnim: Int,
) : Runnable {

    override fun run() {
        if (activity.isActive) {
            try {
                // newInstance needs a public no-argument constructor.
                val fragment = screen.newInstance()
                fragment.setArguments(bundle)

                val navigator = activity.navigation

                // Step numbers are 1-based: at currentStep 0 of 5 steps the fragment gets 1 and 5.
                val currentStep = navigator.currentStep + 1
                val numberOfSteps = navigator.steps.size

                val arguments = fragment.getArguments() ?: Bundle()
                arguments.putInt("registration_step_current", currentStep)
                arguments.putInt("registration_step_total", numberOfSteps)
                fragment.setArguments(arguments)

                activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(
                        enterAnim,
                        exitAnim,
                        R.anim.slide_in_left_complete,
                        R.anim.slide_out_right_complete,
                    )
                    .replace(R.id.fragmentContainer, fragment, screen.getCanonicalName())
                    .addToBackStack(screen.getCanonicalName())
                    .commit()

                // Runs the commit at once, so the new fragment is in place when run returns.
                activity.getSupportFragmentManager().executePendingTransactions()
            } catch (e: InstantiationException) {
            } catch (e: IllegalAccessException) {
            }
        } else {
            activity.pendingNavigation = this
        }
    }
}
