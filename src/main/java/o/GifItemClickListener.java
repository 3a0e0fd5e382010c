/*
 * Click handler for a GIF list entry that reports the chosen result's id and the absolute path of
 * its local file to the callback held by the view holder.
 */
package o;

import android.view.View;

import ch.melrivel.payment.ui.activities.p2p.gifbrowser.list.GifViewHolder;
import ch.melrivel.scheme.sdk.model.GifSearchResult;

import java.io.File;

public final class GifItemClickListener implements View.OnClickListener {
    private GifViewHolder holder;
    private GifSearchResult result;
    private File file;

    @Override
    public final void onClick(View it) {
        GifViewHolder gifViewHolder = this.holder;
        GifSearchResult gifSearchResult = this.result;
        File file2 = this.file;
        // The callback is looked up at click time, not when the listener is created.
        GifSelectedCallback callback = GifViewHolder.callbackOf(gifViewHolder);
        String id = gifSearchResult.id;
        String absolutePath = file2.getAbsolutePath();
        callback.invoke(id, absolutePath);
    }

    public GifItemClickListener(GifViewHolder holder2, GifSearchResult gifSearchResult, File file2) {
        this.holder = holder2;
        this.result = gifSearchResult;
        this.file = file2;
    }
}
