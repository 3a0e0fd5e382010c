package core;

import android.app.Dialog;

/**
 * The actions of a content-loading screen that its host activity takes over.
 */
public interface ContentActions {

    interface ContentLoaderListener {
        void onPrimaryAction();

        void onSecondaryAction();

        void onDialogDismissed(Dialog dialog);
    }
}
