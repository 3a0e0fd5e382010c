package o;

import android.content.Context;

/**
 * What PrepareFromSearchFactory makes from the context; no caller reads a member of it.
 */
public final class SearchPreparer {
    final Context context;

    public SearchPreparer(Context context) {
        this.context = context;
    }
}
