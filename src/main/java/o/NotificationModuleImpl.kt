/*
 * Handles push notifications and notification settings. Push data is parsed from its
 * schemeNotificationData JSON and its body into an AndroidNotificationData, checked for a
 * notification UUID and a type, and then handed to the store, whose listeners addNotification and
 * removeNotification manage. Settings reads and updates both go through sendRequest to one
 * endpoint. A NotificationSettingsResponseHandler then delivers the outcome to the caller's
 * callback.
 */
package o

import ch.melrivel.scheme.sdk.model.AndroidNotificationData
import ch.melrivel.scheme.sdk.model.NotificationSchemeData
import ch.melrivel.scheme.sdk.model.UpdateNotificationSettingsRequest
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException
import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException
import ch.melrivel.walletapp.lib.modules.notification.implementation.exceptions.OrderListenerNotSet

import com.google.gson.JsonParseException

internal class NotificationModuleImpl(private val backend: app.BackendService) : NotificationApi {

    /**
     * Holds the registered listeners; each module instance creates its own store.
     */
    private var store = NotificationStore()

    override fun addNotification(notification: PushNotificationListener) {
        store.notifications.add(notification)
    }

    @Throws(NotificationModuleException::class)
    override fun removeNotification(notification: PushNotificationListener) {
        // Removing a listener that was never added, or was already removed, throws
        // OrderListenerNotSet with its class name.
        if (!store.notifications.remove(notification)) {
            throw OrderListenerNotSet(notification.javaClass.name)
        }
    }

    override fun handlePush(data: Map<String, String?>): Boolean {
        // Returns false when parsing fails or when the UUID or type is missing; otherwise the
        // store's consume result decides.
        return parseNotification(data["schemeNotificationData"], data["body"])?.run {
            val consumed =
                if (schemeNotificationData?.messageHeader?.notificationUuid == null || schemeNotificationData?.notificationType == null) {
                    AppLogger.warning(
                        "NotificationModule",
                        "Did not receive a proper AndroidActiveNotificationData object",
                        this
                    )
                    false
                } else {
                    AppLogger.info("NotificationModule", "Returning consumed notification, ", this)
                    store.consume(this)
                }

            consumed
        } ?: false
    }

    private fun parseNotification(
        jsonData: String?,
        body: String?
    ): AndroidNotificationData? {
        // Without the JSON field nothing can be parsed, so handlePush reports the push as not
        // consumed.
        if (jsonData == null) {
            AppLogger.error(
                "NotificationModule",
                "Push data did not contain field: schemeNotificationData"
            )
            return null
        }
        // Only JsonParseException is caught and turned into null; the body string is stored as
        // given, even when it is null.
        return try {
            val schemeNotificationData =
                GsonProvider.get().fromJson(jsonData, NotificationSchemeData::class.java)
            AppLogger.info("NotificationModule", "Push notification with data received")
            AndroidNotificationData().apply {
                this.schemeNotificationData = schemeNotificationData
                this.body = body
            }
        } catch (e: JsonParseException) {
            AppLogger.error("NotificationModule", e)
            null
        }
    }

    override fun updateSettings(
        request: UpdateNotificationSettingsRequest,
        callback: NotificationSettingsCallback
    ) {
        sendRequest(request, HttpRequestType.PUT, callback)
    }

    override fun getSettings(callback: NotificationSettingsCallback) {
        sendRequest(null, HttpRequestType.GET, callback)
    }

    private fun sendRequest(
        request: UpdateNotificationSettingsRequest?,
        type: HttpRequestType,
        callback: NotificationSettingsCallback
    ) {
        // GET sends a null body and PUT sends the update request, both to the same path; a
        // BackendModuleException from building or executing the request reaches the callback as a
        // technical error instead of being thrown.
        try {
            val backendRequest = backend.createRequest(
                "smartphone/service/v22/privateCustomers/notificationSettings",
                type,
                request,
                null,
                0
            )
            backend.execute(backendRequest, NotificationSettingsResponseHandler(callback))
        } catch (e: BackendModuleException) {
            AppLogger.error("NotificationModule", e, "BE exception while get notification settings request")
            callback.onError(BackendModuleTechnicalErrorLibraryError(e))
        }
    }
}
