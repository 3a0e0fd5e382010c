/*
 * Adapts backend listener results to a NotificationSettingsCallback, expecting a
 * NotificationSettingsResponse body for both settings reads and updates.
 */
package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import ch.melrivel.scheme.sdk.model.UpdateNotificationSettingsRequest
import ch.melrivel.walletapp.lib.modules.backendcommunication.dto.ResponseMetaDTO
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.BackendModuleError
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError

internal class NotificationSettingsResponseHandler(private val callback: NotificationSettingsCallback) :
    BackendResponseListener<UpdateNotificationSettingsRequest?, NotificationSettingsResponse> {

    override fun getResponseType(): Class<NotificationSettingsResponse> = NotificationSettingsResponse::class.java

    override fun onSuccess(
        request: BackendRequest<UpdateNotificationSettingsRequest?>?,
        body: NotificationSettingsResponse?,
        headers: ResponseMetaDTO
    ) {
        // A success without a body is not passed on as a success; the callback instead gets a
        // technical error wrapping a Throwable with the same message that is logged.
        if (body != null) {
            callback.onSuccess(body)
        } else {
            AppLogger.error(
                "NotificationModule",
                "Received success notification settings response with no body!"
            )
            callback.onError(BackendModuleTechnicalErrorLibraryError(Throwable("Received success notification settings response with no body!")))
        }
    }

    override fun onError(
        request: BackendRequest<UpdateNotificationSettingsRequest?>?,
        error: BackendModuleError,
        headers: ResponseMetaDTO
    ) {
        // Backend errors are logged and forwarded unchanged; the request and headers go unused.
        AppLogger.error("NotificationModule", error)
        callback.onError(error)
    }
}
