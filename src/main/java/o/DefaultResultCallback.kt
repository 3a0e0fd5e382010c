package o

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The return from the precondition screen: the step stays as it is and the user starts again, so
 * the result is not used.
 */
class DefaultResultCallback : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
    }
}
