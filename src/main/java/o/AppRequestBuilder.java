/*
 * Subclasses Glide's RequestBuilder without adding behaviour; its one constructor passes every
 * argument unchanged to Glide's.
 */
package o;

import android.content.Context;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide's RequestBuilder as the app's request manager creates it.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * The transcode class sets the type the loaded resource is turned into.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
