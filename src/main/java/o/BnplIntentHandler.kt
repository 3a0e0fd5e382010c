/*
 * Reads a code and an optional starting origin from an incoming Intent, and builds a result Intent
 * that carries a status string. A missing code or an unrecognised origin name raises
 * IntentInvalidArgumentException.
 */
package o

import android.content.Intent

import ch.melrivel.scheme.sdk.model.StartingOrigin
import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException
import ch.melrivel.walletapp.lib.modules.intent.exceptions.IntentInvalidArgumentException

internal class BnplIntentHandler : IntentHandler {
    @Throws(IntentInvalidArgumentException::class)
    override fun extractUrl(intent: Intent): String =
        intent.getStringExtra(CODE)
            ?: throw IntentInvalidArgumentException(AbstractModuleException.missingArgument(CODE))

    @Throws(IntentInvalidArgumentException::class)
    override fun extractStartingOrigin(intent: Intent): StartingOrigin =
        if (intent.getStringExtra(STARTING_ORIGIN) != null) {
            try {
                StartingOrigin.valueOf(intent.getStringExtra(STARTING_ORIGIN)!!)
            } catch (e: IllegalArgumentException) {
                Logger.logError(TAG, e, "Could not resolve starting origin from intent")
                throw IntentInvalidArgumentException(e)
            }
        } else {
            StartingOrigin.EXTERNAL_APP
        }

    override fun createIntent(success: Boolean): Intent =
        Intent().apply {
            // Only the status extra is set, with one of two fixed strings chosen by success.
            putExtra(
                STATUS,
                when (success) {
                    true -> "TW_B_SUCCESS"
                    false -> "TW_B_ERROR"
                }
            )
        }

    private companion object {
        const val TAG = "IntentModule"
        const val CODE = "code"
        const val STARTING_ORIGIN = "startingOrigin"
        const val STATUS = "status"
    }
}
