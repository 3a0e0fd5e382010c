package common;

import android.net.Uri;

import app.CustomTabLauncher;

import javax.inject.Inject;

/**
 * Opens web links in a Custom Tab through app.CustomTabLauncher, under the name the screens use.
 */
public class CustomTabController {
    private final CustomTabLauncher launcher;

    @Inject
    public CustomTabController(CustomTabLauncher launcher) {
        this.launcher = launcher;
    }

    public void open(Uri uri) {
        launcher.openUri(uri);
    }

    public void openUrl(Uri uri) {
        launcher.openUri(uri);
    }
}
