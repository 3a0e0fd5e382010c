package core;

import javax.inject.Inject;

/**
 * The screens' message dialogs under the name the content-loading screens import: the app's shared
 * {@link common.DialogHelper}.
 */
public class DialogHelper extends common.DialogHelper {

    @Inject
    public DialogHelper() {
    }

    /** Shows the general error alert (a failed token verification on a full-screen screen). */
    public final void handleError(android.content.Context context) {
        show(context);
    }
}
