package o;

/**
 * Updates the navigation icon when a preference changes.
 */
public abstract class NavigationIconUpdater {
    public abstract void onPreferenceChanged(FlashSetting flashSetting, String key);

    public static void onPreferenceChanged(FlashSetting flashSetting, NavigationIconUpdater updater, String key) {
        updater.onPreferenceChanged(flashSetting, key);
    }
}
