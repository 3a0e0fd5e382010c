package o

import `j$`.time.LocalDate
import retrofit2.Response

internal class DcCallback(
    private val form: FormCallback,
    screenHolder: ScreenHolder,
    private val dailyLimit: LocalDate?
) : ApiCallback<Dc2RegistrationResponse>(screenHolder) {

    override fun handleResponse(bResponse: Response<Dc2RegistrationResponse>) {
        this.form.apply {
            registration = bResponse.body().toRegistration()
            registrationId = bResponse.body().registrationId
            registrationDetails = bResponse.body().registrationDetails
            userData.date = this@DcCallback.dailyLimit!!.let {
                org.joda.time.LocalDate(it.year, it.monthValue, it.dayOfMonth)
            }
        }

        this.form.screenHolder.screen.onCompleted()
    }

    override fun handleErrorCode(code: Int): Boolean {
        val screen = this.form.screenHolder.screen as RegistrationScreen

        return when (code) {
            400 -> {
                screen.showBadRequestError()
                true
            }
            404 -> {
                screen.showNotFoundError()
                true
            }
            else -> {
                false
            }
        }
    }
}
