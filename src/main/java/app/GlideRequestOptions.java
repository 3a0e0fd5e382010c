/*
 * Glide RequestOptions subclass whose applyOptions merges other options through apply and returns
 * the result cast back to this type.
 */
package app;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    public final GlideRequestOptions applyOptions(BaseRequestOptions<?> baseRequestOptions) {
        return (GlideRequestOptions) super.apply(baseRequestOptions);
    }
}
