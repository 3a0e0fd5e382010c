package com.google.android.youtube.player;

import android.content.Intent;

/**
 * Stand-in for the YouTube Android Player API's standalone player (a vendor jar no registry
 * serves). The device has no YouTube service here, so a returned player result is always
 * SERVICE_MISSING.
 */
public final class YouTubeStandalonePlayer {
    private YouTubeStandalonePlayer() {
    }

    public static YouTubeInitializationResult getReturnedInitializationResult(Intent intent) {
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
