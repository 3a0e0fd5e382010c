package o

import java.time.LocalDate
import common.ApiCallback
import retrofit2.Response

internal class DcCallback(
    private val form: FormCallback,
    viewHost: ViewHost,
    private val dailyLimit: LocalDate?
) : ApiCallback<Dc2RegistrationResponse>(viewHost) {

    // The registration's other details and the user's date have no holder on the presenter's base.
    override fun onSuccess(bResponse: Response<Dc2RegistrationResponse>) {
        this.form.apply {
            registrationId = bResponse.body()?.registrationId
        }

        this.form.viewHost.navigator.onFinished()
    }

    // A rejected or unknown card ends the bank login as a failure.
    override fun onHttpError(code: Int): Boolean {
        return when (code) {
            400, 404 -> {
                this.form.viewHost.navigator.dismiss()
                true
            }
            else -> {
                false
            }
        }
    }
}
