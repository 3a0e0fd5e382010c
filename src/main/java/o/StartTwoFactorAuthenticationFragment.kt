/*
 * Launches the two-factor authentication activity and takes back its token. createIntent marks the
 * launch as registration during sign-up and as reboarding otherwise. onActivityResult clears the
 * loading state and then hands the returned JWT to the presenter.
 */
package o

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

import ch.melrivel.payment.sc.business.services.twofactorauthentication.model.AuthorizationRequestType
import ch.melrivel.payment.sc.ui.activities.twofactorauthorization.TwoFactorAuthenticationActivity
import ch.melrivel.payment.sc.ui.fragments.registration.StartAuthenticationActivityBaseFragment

class StartTwoFactorAuthenticationFragment : StartAuthenticationActivityBaseFragment() {

    override fun createIntent(): Intent {
        val intent = Intent(requireContext(), TwoFactorAuthenticationActivity::class.java)
        // A missing container or registration type counts as not signing up, so the type falls
        // back to REBOARDING.
        val isOnSignup = container?.getRegistrationType()?.isSignUp() == true
        val authType = if (isOnSignup) {
            AuthorizationRequestType.REGISTRATION
        } else {
            AuthorizationRequestType.REBOARDING
        }
        intent.putExtra("type", authType.toString())
        return intent
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        val data = activityResult.data
        // A result that is cancelled or lacks the token extra is ignored, and the loading state
        // stays as it was.
        if (activityResult.resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "jwt_token"
            )
        ) {
            val token = data.getStringExtra("jwt_token")!!
            resetLoading()
            (presenter as JwtTokenReceiver).onJwtTokenReceived(token)
        }
    }
}
