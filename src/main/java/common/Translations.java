package common;

import android.content.Context;

/**
 * The white-label backend's texts by their keys: the app's string resource named by the key, the
 * key itself where the app has none. The application context is set once by the screens' injector.
 */
public final class Translations {
    private static final Translations INSTANCE = new Translations();
    private Context context;

    private Translations() {
    }

    public static Translations getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public static String get(String key) {
        Context context = INSTANCE.context;
        int id = context == null ? 0 : context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
