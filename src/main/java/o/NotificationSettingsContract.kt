/*
 * Pairs a view-side Listener, which shows, hides, resets and toggles notification categories, with
 * a presenter-side Callback, which loads, selects, saves and clears the settings. The Callback
 * always reports itself as tracked under the /notifications screen path.
 */
package o

import ch.melrivel.scheme.sdk.model.NotificationSettingsCategoryType
import common.BaseContract

interface NotificationSettingsContract {

    interface Listener : BaseContract.View {

        fun onShow()

        fun onHide()

        fun onReset()

        fun onCategoryChanged(categoryType: NotificationSettingsCategoryType, isEnabled: Boolean)
    }

    interface Callback : BaseContract.Presenter, TrackedScreen {

        override fun getScreenPath() = "/notifications"

        override fun shouldTrack() = true

        fun onLoad()

        fun onLoad(categoryType: NotificationSettingsCategoryType)

        fun onLoadAll(settings: Map<NotificationSettingsCategoryType, Boolean>)

        fun onSave()

        fun onSelect(categoryType: NotificationSettingsCategoryType)

        fun onClear()
    }
}
