package app

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import ch.melrivel.scheme.sdk.retrofit.api.SmartphoneNetworkService
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsCategoryInfo
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsCategoryTypeInfo
import ch.melrivel.scheme.sdk.retrofit.model.NotificationSettingsResponseInfo
import ch.melrivel.scheme.sdk.retrofit.model.UpdateNotificationSettingsRequestInfo
import common.Mvp
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import o.AppLogger
import o.SettingsNotificationSettingsContract
import o.SettingsNotificationSettingsContract.SettingsNotificationSettingsView

/**
 * The push notification settings (the name IssuerSpecificContextScopedBindingModule binds). While
 * the app's notifications are off on the device, the warning shows instead of the settings and its
 * button offers the system settings; otherwise the categories come from the scheme backend, each
 * with its switch, and a category the backend does not offer is hidden. A changed switch is sent at
 * once; if the backend does not take it, the switch flips back and the error shows.
 */
class SettingsNotificationSettingsPresenter @Inject constructor(
    private val context: Context,
    private val service: SmartphoneNetworkService
) : SettingsNotificationSettingsContract.SettingsNotificationSettingsPresenter {
    private var view: SettingsNotificationSettingsView? = null
    private var pushNotificationsOff = false

    override fun attachView(view: Mvp.View) {
        this.view = view as SettingsNotificationSettingsView
    }

    override fun start() {
        val view = view ?: return
        pushNotificationsOff = !NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (pushNotificationsOff) {
            view.showPushNotificationsOffWarning()
            view.showContent()
            return
        }
        view.showLoading()
        view.getCoroutineScope().launch {
            try {
                val response = service.notificationSettings()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    show(body)
                    view.showContent()
                } else {
                    view.showCommunicationError()
                }
            } catch (e: IOException) {
                view.showNoNetwork()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("business", e, "Loading the notification settings failed.")
                view.showCommunicationError()
            }
        }
    }

    private fun show(settings: NotificationSettingsResponseInfo) {
        val enabled = settings.categories.associate {
            NotificationSettingsCategoryType.valueOf(it.type.name) to it.enabled
        }
        NotificationSettingsCategoryType.values().filter { it !in enabled }.forEach { view?.hideNotificationSetting(it) }
        view?.showNotificationSettings(enabled)
    }

    override fun onNotificationSettingChanged(type: NotificationSettingsCategoryType, enabled: Boolean) {
        val view = view ?: return
        val request = UpdateNotificationSettingsRequestInfo(
            listOf(NotificationSettingsCategoryInfo(NotificationSettingsCategoryTypeInfo.valueOf(type.name), enabled)))
        view.getCoroutineScope().launch {
            val saved = try {
                service.updateNotificationSettings(request).isSuccessful
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("business", e, "Saving the notification settings failed.")
                false
            }
            if (!saved) {
                view.toggleNotificationSettingSwitch(type)
                view.showErrorDialog()
            }
        }
    }

    override fun onPushNotificationsOffButtonClicked() {
        view?.showPushNotificationsOffDialog()
    }

    override fun onOpenSettingsClicked() {
        view?.openSystemNotificationSettings()
    }

    override fun onOpenSettingsCancelled() {
    }

    /** Back from the system settings with the notifications turned on, the settings load. */
    override fun resume() {
        if (pushNotificationsOff && NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            start()
        }
    }

    override fun pause() {
    }

    override fun newSession() {
        start()
    }

    override fun detach() {
        view = null
    }
}
