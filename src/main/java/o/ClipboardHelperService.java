package o;

import android.content.Context;

import javax.inject.Inject;

/**
 * Gives the copy-paste handlers the context they read the system clipboard through.
 */
public class ClipboardHelperService {
    public final Context context;

    @Inject
    public ClipboardHelperService(Context context) {
        this.context = context;
    }
}
