/*
 * A function object that casts its argument to Response<NotificationSettingsResponse> and sets the
 * notification-settings request path and a body with a single category, MARKETING, enabled. No
 * response code is assigned here, so the Response keeps whatever code it already held.
 */
package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsCategory
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse

import kotlin.jvm.internal.Lambda

object FastForward12 : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        with(p1 as Response<NotificationSettingsResponse>) {
            requestPath = "smartphone/service/v22/privateCustomers/notificationSettings"
            body =
                NotificationSettingsResponse().apply {
                    this.categories =
                        listOf(
                            NotificationSettingsCategory().apply {
                                this.type = NotificationSettingsCategoryType.MARKETING
                                this.enabled = true
                            },
                        )
                }
        }

        return Unit
    }
}
