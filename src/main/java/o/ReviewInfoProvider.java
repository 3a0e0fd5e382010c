/*
 * Declares review-flow operations: request, launch, dismiss, postpone by a time value, and fetch
 * ReviewInfo.
 */
package o;

import com.google.android.play.core.review.ReviewInfo;

public interface ReviewInfoProvider {
    void requestReview();

    void launchReview();

    void dismissReview();

    void postponeReview(long time);

    ReviewInfo getReviewInfo();
}
