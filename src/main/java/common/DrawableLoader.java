/*
 * Wraps a Glide RequestManager. Each load call starts a request for the address into a new
 * CustomTarget, which passes the ready drawable or a failure to the caller's Callback.
 */
package common;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.IOException;

/** Loads an image address as a drawable (Glide) and reports it to a callback. */
public class DrawableLoader {

    public interface Callback {
        void onSuccess(Drawable drawable);

        void onError(Throwable e);
    }

    private final RequestManager requestManager;

    public DrawableLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void load(String url, Callback callback) {
        // A CustomTarget has no view, so by default Glide loads the image at its own size and does
        // not tie the request to any view.
        requestManager.load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                callback.onSuccess(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide gives no cause here, so the failure becomes an IOException that names the
                // address.
                callback.onError(new IOException("Image not loaded: " + url));
            }

            // The target keeps no reference to the drawable, so nothing needs releasing when Glide
            // clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
