/*
 * Holds the badge list screen state plus a back stack listener that forwards changes to the
 * coupons presenter. Outside code cannot call the primary constructor and must start from the
 * no-argument default.
 */
package common

import androidx.fragment.app.FragmentManager
import ch.melrivel.payment.ui.activities.mobilemarketing.coupons.CouponsActivity
import ch.melrivel.scheme.sdk.retrofit.model.ErrorResponseInfo

/**
 * This opt-in keeps copy public even though the primary constructor is private.
 */
@ExposedCopyVisibility
data class MyBadgesUiState private constructor(
    val myBadges: List<MyBadge>,
    val myBadgeDetail: BadgeDetailUiState,
    val loading: Boolean,
    val error: Throwable?,
    val errorResponseInfo: ErrorResponseInfo?,
) {
    /**
     * Starts with no badges, a default detail, no loading and no error.
     */
    constructor() : this(emptyList(), BadgeDetailUiState(), false, null, null)
}

/**
 * Handles onBackStackChanged callbacks.
 */
class CouponsBackStackListener(private val activity: CouponsActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        this.activity.presenter.onBackStackChanged()
    }
}
