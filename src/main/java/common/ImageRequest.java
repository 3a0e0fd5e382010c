package common;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads an image from its address into a view (WalletDetailCardFragment's logo).
 */
public interface ImageRequest {
    void load(Uri uri, ImageView imageView);
}
