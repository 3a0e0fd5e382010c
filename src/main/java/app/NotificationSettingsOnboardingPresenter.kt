package app

import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsCategoryInfo
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsCategoryTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateNotificationSettingsRequestInfo
import common.NotificationSettingsContract
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The onboarding step's notification switches (the name DefaultUIModule binds): on continue the four
 * switches are sent to the scheme backend and the step moves on once it took them; without a network
 * the offline alert shows, any other failure its error.
 */
class NotificationSettingsOnboardingPresenter @Inject constructor(
    private val service: SmartphoneNetworkService
) : NotificationSettingsContract.Presenter {
    private var view: NotificationSettingsContract.View? = null
    private val scope = MainScope()

    override fun attachView(view: NotificationSettingsContract.View) {
        this.view = view
    }

    override fun onContinue() {
        val view = view ?: return
        val request = UpdateNotificationSettingsRequestInfo(listOf(
            NotificationSettingsCategoryInfo(NotificationSettingsCategoryTypeInfo.ACCOUNT, view.isAccountNotificationsChecked()),
            NotificationSettingsCategoryInfo(NotificationSettingsCategoryTypeInfo.PAYMENT, view.isPaymentNotificationsChecked()),
            NotificationSettingsCategoryInfo(NotificationSettingsCategoryTypeInfo.PRODUCT, view.isProductNotificationsChecked()),
            NotificationSettingsCategoryInfo(NotificationSettingsCategoryTypeInfo.MARKETING, view.isMarketingNotificationsChecked())))
        scope.launch {
            try {
                val response = service.updateNotificationSettings(request)
                if (response.isSuccessful) view.navigateNext() else view.showError(HttpException(response))
            } catch (e: IOException) {
                view.showOfflineAlert()
            } catch (e: Exception) {
                view.showError(e)
            }
        }
    }
}
