package o;

import android.content.Context;

/**
 * What InitForModeFactory makes from the context and the tag source; no caller reads a member of it.
 */
public final class ModeInitializer {
    final Context context;
    final TagSource tags;

    public ModeInitializer(Context context, TagSource tags) {
        this.context = context;
        this.tags = tags;
    }
}
