/*
 * Presenter for one boolean notification-wrapper setting: it shows the stored preference in an
 * attached view and sends changes to a backend handler. The view lives in a nullable field that
 * detachView clears, and the request callbacks read that field when they run, so results that
 * arrive after detach are dropped. A change that equals the stored value is skipped. Otherwise
 * loading is shown until the handler reports success, failure or cancellation.
 */
package o

import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO

import javax.inject.Inject

class NotificationWrapperSettingPresenter @Inject constructor(
        private val privateSettingsRepository: PrivateSettingsRepository,
        private val alertButtonHandler: AlertButtonHandler
) : NotificationSettingContract.Presenter {

    private var view: NotificationSettingContract.View? = null

    companion object {
        fun viewOf(presenter: NotificationWrapperSettingPresenter): NotificationSettingContract.View? {
            return presenter.view
        }
        fun refreshView(presenter: NotificationWrapperSettingPresenter) {
            val setting = PrivateSettingKey.Keys.noNotificationWrapperEnabled
            // Reads the preference with its declared default, cast to Boolean, and passes it to
            // the view if one is attached.
            presenter.view?.showEnabled(presenter.privateSettingsRepository.preferences.getBoolean(setting.key, setting.defaultValue as Boolean))
        }
    }

    override fun attachView(view: NotificationSettingContract.View) {
        this.view = view
        val setting = PrivateSettingKey.Keys.noNotificationWrapperEnabled
        view?.showEnabled(privateSettingsRepository.preferences.getBoolean(setting.key, setting.defaultValue as Boolean))
    }

    override fun onSettingChanged(noNotificationWrapperEnabled: Boolean) {
        val setting = PrivateSettingKey.Keys.noNotificationWrapperEnabled
        if (privateSettingsRepository.preferences.getBoolean(setting.key, setting.defaultValue as Boolean) == noNotificationWrapperEnabled) return
        view?.showLoading()
        val subject = this
        alertButtonHandler.sendSetting(noNotificationWrapperEnabled, object: RequestCallback {
            override fun onSuccess(result: Any?, response: ResponseMetaDTO?) {
                subject.view?.hideLoading()
                when (noNotificationWrapperEnabled) {
                    true -> subject.view?.showEnabledConfirmation()
                    false -> subject.view?.showDisabledConfirmation()
                }
            }

            override fun onFailure(receivedError: Throwable, response: ResponseMetaDTO?) {
                subject.view?.hideLoading()
                // Reading the stored preference again puts the view back to the saved state after
                // the request did not succeed.
                refreshView(subject)
            }

            override fun onCancelled(response: ResponseMetaDTO?) {
                subject.view?.hideLoading()
                refreshView(subject)
            }
        })
    }

    override fun detachView() {
        this.view = null
    }
}
