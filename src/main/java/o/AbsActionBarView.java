/*
 * Shares the content held in a ShareImageState through the system share chooser when the view is
 * clicked, then records a tracking event. URI content is shared as it is. Byte content is first
 * written to a cache file by ActionBarContextView.writeToCacheFile and then exposed as a
 * FileProvider content URI, so the receiving app can read it. Lottie content is only logged as a
 * warning.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class AbsActionBarView implements View.OnClickListener {
    private ShareImageState model;
    private ViewGroup container;

    public AbsActionBarView(ShareImageState shareImageState, ViewGroup viewGroup) {
        this.model = shareImageState;
        this.container = viewGroup;
    }

    @Override
    public final void onClick(View view) {
        final ShareImageState shareImageState = this.model;
        ViewGroup viewGroup = this.container;
        // Kotlin's Intrinsics check throws a NullPointerException here if the model is null,
        // before any branch runs.
        Intrinsics.checkNotNullParameter(shareImageState, "");
        ShareContent content = shareImageState.content;
        if (content instanceof ShareContent.UriContent) {
            Context context = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            Uri uri = ((ShareContent.UriContent) shareImageState.content).uri;
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(uri, "");
            // Passing a null title to createChooser lets the system show its default chooser
            // heading.
            context.startActivity(Intent.createChooser(ActionBarContextView.createShareIntent(uri), null));
        } else if (content instanceof ShareContent.BytesContent) {
            Context context2 = viewGroup.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "");
            byte[] bArr = ((ShareContent.BytesContent) shareImageState.content).bytes;
            Intrinsics.checkNotNullParameter(context2, "");
            Intrinsics.checkNotNullParameter(bArr, "");
            File file = ActionBarContextView.writeToCacheFile(context2, bArr);
            Intrinsics.checkNotNullParameter(context2, "");
            Intrinsics.checkNotNullParameter(file, "");
            // getUriForFile throws IllegalArgumentException if the cached file is not under a path
            // configured for this provider authority.
            Uri uriForFile = FileProvider.getUriForFile(context2, "ch.bcv.melrivel.provider", file);
            Intrinsics.checkNotNullExpressionValue(uriForFile, "");
            context2.startActivity(Intent.createChooser(ActionBarContextView.createShareIntent(uriForFile), null));
        } else if (content instanceof ShareContent.LottieContent) {
            AppLog.warn("UI", "User clicked on share image, but lottie animations shouldn't be shareable!");
        }
        // This runs after every branch, including the Lottie case and content of any unmatched
        // type, so the event is counted even when nothing was shared.
        shareImageState.tracker.trackEvent("shareP2PImage");
    }
}
