package common

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * A step that authenticates in the bank's app: it builds the app's intent with the PKCE values it
 * was given and takes the app's result.
 */
interface AuthResultHandler {
    fun setPkceParams(codeChallenge: String, state: String)

    fun createAuthIntent(): Intent

    fun handleActivityResult(result: ActivityResult)
}
