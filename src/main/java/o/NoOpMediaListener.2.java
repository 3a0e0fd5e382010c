/*
 * Implements every playback listener callback as an empty method, so it can be passed wherever a
 * PlaybackCallbacks.Listener is needed and ignores results, state changes, status text and track
 * titles.
 */
package o;

import android.content.Intent;

public final class NoOpMediaListener extends BasePlaybackListener implements PlaybackCallbacks.Listener {
  @Override
  public final void onResultReceived(int paramInt1, Intent paramIntent, boolean paramBoolean) {}
  
  @Override
  public final void onPlaybackStarted() {}
  
  @Override
  public final void onPlaybackPaused() {}
  
  @Override
  public final void onStatusChanged(String paramString) {}
  
  @Override
  public final void onTrackTitleChanged(String paramString) {}
  
  @Override
  public final void onPlaybackStopped() {}
}
