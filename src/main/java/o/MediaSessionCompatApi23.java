/*
 * Tracks when beacon scanning may resume, using three long values in the preference store held by
 * PlaybackStateCompatApi22. Those values are a start timestamp, a wait duration and a second
 * timestamp. onNavigationEvent records a new wait that starts now. extraCallbackWithResult reports
 * how much of that wait is left. ICustomTabsCallback sets all three values to zero.
 */
package o;

import ch.melrivel.injection.annotation.scope.ApplicationScoped;

import javax.inject.Inject;

@ApplicationScoped
public class MediaSessionCompatApi23 implements IconCompatParcelizer {

    PlaybackStateCompatApi22 extraCallback;

    @Inject
    public MediaSessionCompatApi23(PlaybackStateCompatApi22 extraCallback, RatingCompat ratingCompat) {
        this.extraCallback = extraCallback;
    }

    /** Remaining time until beacon scanning may start, never negative. */
    public final long extraCallbackWithResult() {
        long currentTimeMillis = System.currentTimeMillis();
        PlaybackStateCompatApi22 playbackStateCompat = this.extraCallback;
        long waitTime = playbackStateCompat.ICustomTabsCallback.getLong(SettingKey.getSmallIconBitmap.extraCallback.ICustomTabsCallback_3, ((Long) SettingKey.getSmallIconBitmap.extraCallback.onMessageChannelReady_3).longValue()) + playbackStateCompat.ICustomTabsCallback.getLong(SettingKey.ITrustedWebActivityService.onNavigationEvent.ICustomTabsCallback_3, ((Long) SettingKey.ITrustedWebActivityService.onNavigationEvent.onMessageChannelReady_3).longValue()) - currentTimeMillis;
        LogForwarder.onNavigationEvent("business", "time to wait for beacon scanning: ", waitTime);
        return waitTime < 0 ? 0L : waitTime;
    }

    /**
     * The duration and the two timestamps are written in three separate apply() calls, so a reader
     * in between can see the new duration with the old start time. Both timestamps get the same
     * currentTimeMillis value.
     */
    public final void onNavigationEvent(long waitTime) {
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.ITrustedWebActivityService.onNavigationEvent.ICustomTabsCallback_3, waitTime).apply();
        long currentTimeMillis = System.currentTimeMillis();
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.getSmallIconBitmap.extraCallback.ICustomTabsCallback_3, currentTimeMillis).apply();
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.postMessage.extraCallback.ICustomTabsCallback_3, currentTimeMillis).apply();
    }

    @Override
    public void ICustomTabsCallback() {
        LogForwarder.onNavigationEvent("business", "Reset pairing/scanning timeouts.");
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.postMessage.extraCallback.ICustomTabsCallback_3, 0L).apply();
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.getSmallIconBitmap.extraCallback.ICustomTabsCallback_3, 0L).apply();
        this.extraCallback.ICustomTabsCallback.edit().putLong(SettingKey.ITrustedWebActivityService.onNavigationEvent.ICustomTabsCallback_3, 0L).apply();
    }

    @Override
    public void onMessageChannelReady() {

    }

    @Override
    public void onNavigationEvent() {

    }
}
