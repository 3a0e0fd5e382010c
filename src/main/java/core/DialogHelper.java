package core;

import javax.inject.Inject;

/**
 * The screens' message dialogs under the name the content-loading screens import: the app's shared
 * {@link common.DialogHelper}.
 */
public class DialogHelper extends common.DialogHelper {

    @Inject
    public DialogHelper(ResourceProvider resources, o.ErrorMessageResolver errorMapper, o.Completion completion,
            o.HintFormatter textFormatter, android.os.Handler mainHandler, o.RatingConfig ratingConfig,
            o.DialogStateHolder stateHolder) {
        super(resources, errorMapper, completion, textFormatter, mainHandler, ratingConfig, stateHolder);
    }

    /** Shows the general error alert (a failed token verification on a full-screen screen). */
    public final void handleError(android.content.Context context) {
        show(context);
    }
}
