/*
 * Drives a marketing message screen that can show a YouTube thumbnail and play its video. bindView
 * looks up the thumbnail view and starts its initialization with the developer key, with this
 * presenter as listener. On success the loader is kept and pointed at the video id taken from the
 * message URL, and loaded thumbnails are passed to the screen; on failure the thumbnail view is
 * hidden. playVideo builds a standalone player intent and starts it only if some activity can
 * handle it. releaseLoader frees the loader once one has been delivered.
 */
package o;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.view.View;

import ch.melrivel.payment.R;
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap;
import ch.melrivel.payment.ui.activities.mobilemarketing.MarketingItemAndMessageWrapper;
import ch.melrivel.scheme.sdk.model.SASMessageType;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class YouTubeThumbnailPresenter extends BasePresenter implements YouTubeThumbnailContract.ThumbnailCallback, YouTubeThumbnailView.OnInitializedListener {
    /**
     * Starts as a DefaultThumbnailView so that calls made before attach, or after attaching a
     * screen that is not a ThumbnailView, still have a target.
     */
    private YouTubeThumbnailContract.ThumbnailView thumbnailScreen = new DefaultThumbnailView();
    private final VideoIdProvider videoIdProvider;
    private final ThumbnailHolder thumbnailHolder;
    /**
     * Null until onInitializationSuccess delivers a loader.
     */
    private YouTubeThumbnailLoader thumbnailLoader;

    @Inject
    public YouTubeThumbnailPresenter(Navigator navigator, ResourceProvider resourceProvider, Handler handler, Router router, Logger logger, Analytics analytics, VideoIdProvider videoIdRepository, ThumbnailHolder thumbnailHolder, Tracker paymentProviderLog) {
        super(navigator, resourceProvider, handler, router, logger, analytics, paymentProviderLog);
        this.videoIdProvider = videoIdRepository;
        this.thumbnailHolder = thumbnailHolder;
    }

    @Override
    public void attach(LifecycleContract.Screen screen, MarketingItemAndMessageWrapper message, ScreenState screenState) {
        if (screen instanceof YouTubeThumbnailContract.ThumbnailView) {
            this.thumbnailScreen = (YouTubeThumbnailContract.ThumbnailView) screen;
        }
        super.attach(screen, message, screenState);
    }

    @Override
    public final void releaseLoader() {
        YouTubeThumbnailLoader youTubeThumbnailLoader = this.thumbnailLoader;
        if (youTubeThumbnailLoader != null) {
            youTubeThumbnailLoader.release();
        }
    }

    @Override
    protected final void onAction(String action) {
        this.thumbnailScreen.resetState();
        super.onAction(action);
    }

    @Override
    protected final void onSetup() {
        super.onSetup();
        // Thumbnail state is reset for every fragment type except TIP_MELRIVEL. The video container
        // shows only for TIP_MELRIVEL_VIDEO with message type TIP_MELRIVEL and a non-empty URL.
        boolean isVideoTip = MessageTypeFragmentMap.TIP_MELRIVEL_VIDEO.equals(message.getFragmentType());
        boolean isTip = MessageTypeFragmentMap.TIP_MELRIVEL.equals(message.getFragmentType());
        if (!isTip) {
            this.thumbnailScreen.resetState();
        }
        if (isVideoTip) {
            SASMessageType messageType = message.getMessage().messageType;
            boolean isTipMessage = SASMessageType.TIP_MELRIVEL.equals(messageType);
            boolean hasUrl = false;
            if (isTipMessage) {
                String url = message.getUrl();
                // A null URL and an empty URL both skip showing the container and thumbnail.
                if (url != null && !url.isEmpty()) {
                    hasUrl = true;
                }
                if (hasUrl) {
                    this.thumbnailScreen.showVideoContainer();
                    this.thumbnailScreen.showThumbnail();
                }
            }
        }
    }

    @Override
    public final void bindView(View view) {
        ThumbnailHolder holder = this.thumbnailHolder;
        String developerKey = this.videoIdProvider.getDeveloperKey();
        // The lookup result is stored in the holder even when it is null; without a view no
        // initialization starts, so neither initialization callback runs.
        if ((holder.thumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.wv_youtube_thumbnail)) != null) {
            holder.thumbnailView.initialize(developerKey, this);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubeThumbnailView youTubeThumbnailView, YouTubeThumbnailLoader youTubeThumbnailLoader) {
        // extractVideoId returns null when the URL is null, empty or holds no recognised link, and
        // that value goes straight to setVideo.
        String videoId = extractVideoId(message.getUrl());
        this.thumbnailScreen.onThumbnailInitialized(youTubeThumbnailView);
        this.thumbnailLoader = youTubeThumbnailLoader;
        youTubeThumbnailLoader.setVideo(videoId);
        // The listener forwards each loaded thumbnail to the current screen.
        this.thumbnailLoader.setOnThumbnailLoadedListener(new YouTubeThumbnailLoader.OnThumbnailLoadedListener() {
            @Override
            public final void onThumbnailError(YouTubeThumbnailView thumbnailView, YouTubeThumbnailLoader.ErrorReason errorReason) {
            }

            @Override
            public final void onThumbnailLoaded(YouTubeThumbnailView thumbnailView, String loadedVideoId) {
                YouTubeThumbnailPresenter.this.thumbnailScreen.onThumbnailLoaded(thumbnailView);
            }
        });
    }

    @Override
    public void onInitializationFailure(YouTubeThumbnailView youTubeThumbnailView, YouTubeInitializationResult youTubeInitializationResult) {
        extractVideoId(message.getUrl());
        // holder.thumbnailView is non-null here because initialize is only called after bindView
        // found the view; GONE also removes it from layout.
        this.thumbnailHolder.thumbnailView.setVisibility(View.GONE);
    }

    @Override
    public final void playVideo() {
        Activity activity = this.thumbnailScreen.getActivity();
        // The trailing arguments ask for a start time of 0 ms, autoplay and lightbox mode.
        Intent videoIntent = YouTubeStandalonePlayer.createVideoIntent(activity, this.videoIdProvider.getDeveloperKey(), extractVideoId(message.getUrl()), 0, true, true);
        if (videoIntent != null) {
            // Checking for resolving activities means an intent that no installed app can handle
            // is never started, and the screen is told instead. A null intent does nothing.
            List<ResolveInfo> handlers = activity.getPackageManager().queryIntentActivities(videoIntent, 0);
            if (handlers != null && !handlers.isEmpty()) {
                this.thumbnailScreen.startActivity(videoIntent);
            } else {
                this.thumbnailScreen.onPlayerUnavailable();
            }
        }
    }

    // Extracts the 11-character video id from a YouTube or youtu.be link.
    private static String extractVideoId(String url) {
        if (url != null && url.length() > 0) {
            Matcher matcher = Pattern.compile("(?:youtube(?:-nocookie)?\\.com\\/(?:[^\\/\\n\\s]+\\/\\S+\\/|(?:v|e(?:mbed)?)\\/|\\S*?[?&]v=)|youtu\\.be\\/)([a-zA-Z0-9_-]{11})", 2).matcher(url);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }
}
