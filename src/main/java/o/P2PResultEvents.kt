package o

import com.google.android.play.core.review.ReviewInfo

/**
 * Each handler maps its input to Unit; the review handler needs a ReviewInfo.
 */
data class P2PResultEvents(
    val onInviteContact: (AlphaInput) -> Unit,
    val onCreateContact: (AlphaInput) -> Unit,
    val onTryToShowInAppReviewDialog: (ReviewInfo) -> Unit
)
