package common;

import android.content.Context;
import android.content.Intent;

/**
 * Turns an in-app link into the intent of its screen, or opens it (internal.AppLinkProcessor, which
 * knows every link, implements it). Screens call the opening under several names.
 */
public interface AppLinkProcessor {
    /** The intent that opens the link's screen, or null when the link opens nothing. */
    Intent createIntent(Context context, String link);

    /** Opens the link; false when it opened nothing. */
    boolean openLink(Context context, String link, boolean finishCurrent);

    default boolean process(Context context, String link, boolean finishCurrent) {
        return openLink(context, link, finishCurrent);
    }

    default boolean processLink(Context context, String link, boolean finishCurrent) {
        return openLink(context, link, finishCurrent);
    }
}
