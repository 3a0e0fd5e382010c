package o;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide's RequestOptions as the app's request manager stores them.
 */
public final class AppRequestOptions extends RequestOptions {
    /** Applies the given options on top of these. */
    public AppRequestOptions mergeFrom(BaseRequestOptions<?> other) {
        return (AppRequestOptions) apply(other);
    }
}
