package o

import common.ApiCallback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * The card reader challenge's answer for the card number step: the step goes on, or the card
 * number is rejected (unknown or not a debit card).
 */
internal class CardIdCallback(private val view: CardIdView?, viewHost: ViewHost) : ApiCallback<Void>(viewHost) {

  override fun onSuccess(response: Response<Void>) {
    view?.onStepCompleted()
  }

  override fun onHttpError(code: Int): Boolean {
    if (code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_NOT_FOUND) {
      view?.refresh()
      return true
    }
    return false
  }
}
