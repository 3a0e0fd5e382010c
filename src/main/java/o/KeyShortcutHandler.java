package o;

import android.content.Context;

/**
 * What OnKeyShortcutFactory makes from its five providers; no caller reads a member of it.
 */
public final class KeyShortcutHandler {
    final Context context;
    final OwnerRegistry owners;
    final Disconnector disconnector;
    final ViewModelRegistry models;
    final RatingStore rating;

    public KeyShortcutHandler(Context context, OwnerRegistry owners, Disconnector disconnector, ViewModelRegistry models, RatingStore rating) {
        this.context = context;
        this.owners = owners;
        this.disconnector = disconnector;
        this.models = models;
        this.rating = rating;
    }
}
