/*
 * Bridges a biometric auth prompt to a suspended coroutine. An error resumes the continuation with
 * an AuthPromptErrorException, and a success resumes it with the authentication result. A single
 * rejected attempt leaves it suspended so the prompt can carry on.
 */
package o

import androidx.biometric.BiometricPrompt
import androidx.biometric.auth.AuthPromptCallback
import androidx.biometric.auth.AuthPromptErrorException
import androidx.fragment.app.FragmentActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

class ContinuationAuthCallback(private val continuation: CancellableContinuation<BiometricPrompt.AuthenticationResult>) :
  AuthPromptCallback() {

  override fun onAuthenticationError(activity: FragmentActivity?, errorCode: Int, errString: CharSequence) {
    (continuation as Continuation<BiometricPrompt.AuthenticationResult>)
      .resumeWith(Result.failure(AuthPromptErrorException(errorCode, errString)))
  }

  override fun onAuthenticationSucceeded(
    activity: FragmentActivity?,
    result: BiometricPrompt.AuthenticationResult
  ) {
    // Skips the resume when the continuation has already completed, for example through
    // cancellation.
    if (!continuation.isCompleted) {
      (continuation as Continuation<BiometricPrompt.AuthenticationResult>)
        .resumeWith(Result.success(result))
    }
  }

  /**
   * A rejected attempt is not terminal, so the continuation stays pending.
   */
  override fun onAuthenticationFailed(activity: FragmentActivity?) = Unit
}
