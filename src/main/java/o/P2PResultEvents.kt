package o

import com.google.android.play.core.review.ReviewInfo

/**
 * Each handler maps its input to a UriResult; the review handler needs a ReviewInfo.
 */
data class P2PResultEvents(
    val onInviteContact: (AlphaInput) -> UriResult,
    val onCreateContact: (AlphaInput) -> UriResult,
    val onTryToShowInAppReviewDialog: (ReviewInfo) -> UriResult
)
