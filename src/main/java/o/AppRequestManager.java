/*
 * Wraps Glide's request manager so loads produce AppRequestBuilder instances and stored request
 * options are always AppRequestOptions. Changes to default options go through private helpers that
 * call the superclass while holding this manager's monitor, then cast the result back to
 * AppRequestManager. The casts in loadUri and loadBytes hold because Glide's load path builds its
 * builder through as(), which is overridden here to create AppRequestBuilder.
 */
package o;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager {
    @Override
    public final RequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return applyDefaultOptionsLocked(requestOptions);
    }

    @Override
    public final RequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return setDefaultOptionsLocked(requestOptions);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    private AppRequestManager applyDefaultOptionsLocked(RequestOptions requestOptions) {
        AppRequestManager appRequestManager;
        // The superclass call runs under this object's lock, and the cast is valid because Glide
        // returns the manager itself from this method.
        synchronized (this) {
            appRequestManager = (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
        }
        return appRequestManager;
    }

    private AppRequestManager setDefaultOptionsLocked(RequestOptions requestOptions) {
        AppRequestManager appRequestManager;
        synchronized (this) {
            appRequestManager = (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
        }
        return appRequestManager;
    }

    public final AppRequestBuilder<Drawable> loadUri(Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    public final AppRequestBuilder<Drawable> loadBytes(byte[] bArr) {
        return (AppRequestBuilder) super.load(bArr);
    }

    @Override
    public final void setRequestOptions(RequestOptions requestOptions) {
        // Plain RequestOptions are merged into a fresh AppRequestOptions, so the superclass only
        // ever stores the app subtype.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().mergeFrom(requestOptions));
        }
    }

    @Override
    public final RequestBuilder as(Class cls) {
        // Builds each request builder with this manager's Glide instance and context, which is
        // what lets the load methods cast to AppRequestBuilder.
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }
}
