/*
 * Binds the generic base presenter to notification settings, handing it the executor, notification
 * manager, repository, scheduler and response extractor it needs. After every settings update it
 * also opens the account category page.
 */
package o

import androidx.core.app.NotificationManagerCompat
import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import ch.melrivel.scheme.sdk.model.NotificationSettingsResponse
import javax.inject.Inject

class NotificationSettingsPresenter
    @Inject
    constructor(
        gate: TaskExecutor,
        manager: NotificationManagerCompat,
        repository: NotificationSettingsRepository,
        sender: NotificationScheduler,
        extractor: NotificationsResponseExtractor,
    ) : BasePresenter<NotificationSettingsResponse>(
            gate,
            manager,
            repository,
            sender,
            extractor,
        ) {
        override fun updateSettings(
            settingResponse: NotificationSettingsResponse,
            isLongOperation: Boolean,
        ) {
            super.updateSettings(settingResponse, isLongOperation)

            (view as NotificationSettingsContract.View?)?.run {
                // Runs after the base update, so the refreshed settings are applied first; the
                // nullable cast with ?.run skips this when no view is attached.
                showCategoryDetailPage(NotificationSettingsCategoryType.ACCOUNT)
            }
        }
    }
