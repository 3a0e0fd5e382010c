/*
 * Keeps review-prompt state in the PreferenceStore's SharedPreferences. incrementLaunchCount
 * counts launches, and setLastPromptTime records a prompt and resets the count.
 * requestReviewIfNeeded reads the feedback flag, count and time to decide whether to call
 * ReviewManager.requestReviewFlow, handing this manager to ReviewFlowCompleteListener. While
 * reviewInfo is non-null, no new request is made, until clearReviewInfo sets it back to null.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Decides when to ask the user for an in-app review, based on the stored launch count and the time
 * of the last prompt, and starts the review flow when those criteria are met.
 */
@ApplicationScoped
public class ReviewPromptManager implements ReviewPrompter {
  public static final Long NO_PROMPT_TIME = 0L;
  /**
   * Sixty days in milliseconds. After a recorded prompt, at least this long must pass, together
   * with 9 launches, before the next request.
   */
  private static long reviewIntervalMillis = TimeUnit.DAYS.toMillis(60);
  private final PreferenceStore store;
  private final ReviewManager reviewManager;
  ReviewInfo reviewInfo;

  @Inject
  public ReviewPromptManager(PreferenceStore preferenceStore, ConnectionManager event, ReviewManager reviewManager) {
    this.store = preferenceStore;
    this.reviewManager = reviewManager;
  }

  @Override
  public final void setLastPromptTime(long j) {
    SettingKey lastPromptKey = SettingKey.LastPromptTime.KEY;
    // Zeroing the launch count restarts the 9-launch threshold from this prompt. The two values
    // are written by separate edit and apply calls, not one commit.
    this.store.preferences.edit().putLong(lastPromptKey.key, j).apply();
    SettingKey launchCountKey = SettingKey.LaunchCount.KEY;
    this.store.preferences.edit().putInt(launchCountKey.key, 0).apply();
  }

  @Override
  public final void incrementLaunchCount() {
    SettingKey settingKey = SettingKey.LaunchCount.KEY;
    int count = this.store.preferences.getInt(settingKey.key, ((Integer) settingKey.defaultValue).intValue());
    this.store.preferences.edit().putInt(settingKey.key, count + 1).apply();
  }

  @Override
  public final ReviewInfo getReviewInfo() {
    return this.reviewInfo;
  }

  @Override
  public final void requestReviewIfNeeded() {
    // A held ReviewInfo short-circuits the whole check, so repeated calls do not start parallel
    // review flows.
    if (this.reviewInfo == null) {
      boolean z = false;
      SettingKey feedbackKey = SettingKey.FeedbackDisallowed.KEY;
      if (!this.store.preferences.getBoolean(feedbackKey.key, (Boolean) feedbackKey.defaultValue)) {
        SettingKey launchCountKey = SettingKey.LaunchCount.KEY;
        int intValue = this.store.preferences.getInt(launchCountKey.key,
            ((Integer) launchCountKey.defaultValue).intValue());
        SettingKey lastPromptKey = SettingKey.LastPromptTime.KEY;
        long longValue = this.store.preferences.getLong(lastPromptKey.key,
            ((Long) lastPromptKey.defaultValue).longValue());
        boolean z2 = false;
        // A stored time equal to NO_PROMPT_TIME (0) counts as never prompted, so the flow is
        // requested at once whatever the launch count. Otherwise both rules must hold: with a last
        // prompt at T and 9 launches, the request happens from T plus 60 days on; with 8 launches,
        // or before that time, it does not.
        if (!(longValue == NO_PROMPT_TIME.longValue())) {
          if (intValue >= 9 && longValue + reviewIntervalMillis <= System.currentTimeMillis()) {
            z2 = true;
          }
          if (z2) {
            z = true;
          }
        } else {
          z = true;
        }
      } else {
        AppLogger.info("business", "We should not ask for user feedback as it is not allowed, the user has already given feedback or the user chose to never show the dialog again");
      }
      if (z) {
        this.reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowCompleteListener(this));
      }
    }
  }

  @Override
  public final void clearReviewInfo() {
    this.reviewInfo = null;
  }
}
