/*
 * Passes the challenge id and URL of a successful code-challenge response to the
 * ChallengeNavigator. Any HTTP error dismisses the navigator and counts as handled.
 */
package o

import common.ApiCallback
import retrofit2.Response

class CodeChallengeCallback internal constructor(
  private val owner: DialogParamsBase,
  viewHost: ViewHost,
) : ApiCallback<CodeChallengeResponse>(viewHost) {

  override fun onSuccess(response: Response<CodeChallengeResponse>) =
    (owner.viewHost.navigator as ChallengeNavigator).showChallenge(response.body()!!.challengeId, response.body()!!.challengeUrl)

  override fun onHttpError(code: Int): Boolean {
    owner.viewHost.navigator.dismiss()
    return true
  }
}
