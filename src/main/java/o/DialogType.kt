package o

import org.json.JSONObject

/**
 * The dialog the PIN entry of a re-boarding shows.
 */
sealed interface DialogType {
    object ForgottenPin : DialogType

    object CallSupport : DialogType

    object AccountLocked : DialogType

    object SecurityEmailMissing : DialogType

    /** A wrong PIN; [code] is the number of attempts left. */
    data class WrongPin(val code: Int) : DialogType

    /** An error the server answered, as its JSON body. */
    data class ServerError(val jsonObject: JSONObject?) : DialogType
}
