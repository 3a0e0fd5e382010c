package common;

import android.content.Context;
import android.content.Intent;

/**
 * Turns an in-app link into the intent of its screen (internal.AppLinkProcessor, which knows every
 * link, implements it).
 */
public interface AppLinkProcessor {
    /** The intent that opens the link's screen, or null when the link opens nothing. */
    Intent createIntent(Context context, String link);
}
