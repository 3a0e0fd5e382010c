package o;

import android.content.Intent;
import android.net.Uri;

import javax.inject.Inject;

/**
 * Builds the intent that opens a web address the app shows (the help desk's contact page of
 * ActionBarOverlayLayout).
 */
public class IntentHelper {
    @Inject
    public IntentHelper() {
    }

    public static Intent createIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
