package core;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/** One image load into a view, with the options the caller sets before {@link #into}. */
public final class ImageRequest {
    public final Options options = new Options();
    private final RequestManager requestManager;

    ImageRequest(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void into(Uri uri, ImageView imageView) {
        RequestBuilder<Drawable> request = requestManager.load(uri);
        if (options.dontAnimate) {
            request = request.dontAnimate();
        }
        request.into(imageView);
    }

    public static final class Options {
        /** Shows the image without the cross-fade. */
        public boolean dontAnimate;
    }
}
