/*
 * Shows a marketing details screen that can carry a YouTube video, with the presenter deciding
 * when to inflate the thumbnail stub, attach click handlers and start the player.
 * inflateThumbnailStub registers this fragment as the stub's inflate listener, so onInflate hands
 * the new view to the presenter, and a thumbnail later comes back through setThumbnailView and
 * setThumbnailClickListener. onPlayClicked and onContainerClicked both forward to the presenter's
 * playVideo. launchYouTubePlayer starts the player under sensor orientation, and onActivityResult
 * sets the screen back to portrait.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.details;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import ch.melrivel.payment.R;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.google.android.youtube.player.YouTubeThumbnailView;

import javax.inject.Inject;

import core.DetailsContract;
import o.VideoClickListener;
import o.VideoFragmentClickListener;
import common.VideoDetailsContract;

public abstract class MarketingDetailsVideoFragment extends MarketingDetailsFragment implements ViewStub.OnInflateListener, VideoDetailsContract.View {

    @BindView(R.id.imageContainer)
    ConstraintLayout layoutBackgroundImageContainer;

    /**
     * Null until the presenter supplies a thumbnail; loadImage checks it to keep the background
     * image hidden from then on.
     */
    private YouTubeThumbnailView thumbnailView;

    @Inject
    public VideoDetailsContract.Presenter detailVideoPresenter;

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Returns the same object as getPresenter, so callers of either get detailVideoPresenter
     * unless a subclass overrides one of them.
     */
    protected DetailsContract.Presenter getDetailsPresenter() {
        return getPresenter();
    }

    protected VideoDetailsContract.Presenter getPresenter() {
        return detailVideoPresenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches launchYouTubePlayer. A failed launch that carries data restores
        // portrait, shows the recoverable-error dialog and returns early.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK && data != null) {
            YouTubeInitializationResult errorReason =
                    YouTubeStandalonePlayer.getReturnedInitializationResult(data);
            if (errorReason.isUserRecoverableError()) {
                // The 0 is the request code the dialog uses if it starts a resolution activity.
                errorReason.getErrorDialog(getActivity(), 0).show();
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        // Reached for any other request code, and for request 1 with RESULT_OK or null data; for
        // example, (1, RESULT_OK, null) ends here, so portrait is restored in every case.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        // Runs only because inflateThumbnailStub registers this fragment before inflating;
        // inflated is the view that replaced the stub.
        getPresenter().onViewInflated(inflated);
    }

    @Override
    public final void launchYouTubePlayer(Intent intent) {
        // Request code 1 is the one onActivityResult checks, and the orientation set here lasts
        // until that result arrives.
        startActivityForResult(intent, 1);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public final void showServiceMissing() {
        // Uses dialog request code 2, which differs from the player's request code 1.
        YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(getActivity(), 2).show();
    }

    @Override
    public final void setThumbnailView(YouTubeThumbnailView thumbnailView) {
        this.thumbnailView = thumbnailView;
        // Hides the base image and, if a drawable is already loaded, reuses it as the thumbnail's
        // placeholder.
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.INVISIBLE);
            if (backgroundImage.getDrawable() != null) {
                thumbnailView.setImageDrawable(backgroundImage.getDrawable());
            }
        }
    }

    @Override
    protected final void loadImage(ImageView view, String url) {
        super.loadImage(view, url);
        // Applies only to the background image and only once a thumbnail exists, so a later load
        // leaves the image hidden behind the thumbnail.
        if (view != null && thumbnailView != null && view == backgroundImage) {
            backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void setThumbnailClickListener(YouTubeThumbnailView thumbnailView) {
        if (isAdded() && !isRemoving()) {
            View btnPlayVideo = this.layout.findViewById(R.id.btn_play_video);
            btnPlayVideo.setVisibility(View.VISIBLE);
            // One listener instance serves both the play button and the thumbnail that is passed
            // in, which need not be the stored field.
            VideoClickListener clickListener = new VideoClickListener(this);
            btnPlayVideo.setOnClickListener(clickListener);
            thumbnailView.setOnClickListener(clickListener);
        }
    }

    public final void onPlayClicked() {
        getPresenter().playVideo();
    }

    @Override
    public final void inflateThumbnailStub() {
        ViewStub youtubeSub = layout.findViewById(R.id.youtubeVideoThumbnailStub);
        // Returns without effect when the stub is absent, for example after an earlier inflate has
        // replaced it.
        if (youtubeSub == null) {
            return;
        }
        // The listener must be set before inflate; otherwise onInflate never runs and the
        // presenter never receives the view.
        youtubeSub.setOnInflateListener(this);
        youtubeSub.inflate();
    }

    @Override
    public final void setBackgroundClickListener() {
        // With a null container no listener is set, and background clicks do nothing.
        if (layoutBackgroundImageContainer != null) {
            layoutBackgroundImageContainer.setOnClickListener(new VideoFragmentClickListener(this));
        }
    }

    public final void onContainerClicked() {
        getPresenter().playVideo();
    }
}
