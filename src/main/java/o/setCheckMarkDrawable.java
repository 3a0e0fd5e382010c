package o;

/**
 * The app log under the name these callers use; it writes through {@link Logger}.
 */
public final class setCheckMarkDrawable {
    private setCheckMarkDrawable() {
    }

    public static void onNavigationEvent(String tag, Object message, Object... args) {
        Logger.log(tag, message, args);
    }
}
