package o;

import android.content.SharedPreferences;

/**
 * A preferences file under the name its readers use (its store); OpenHelper is made with it, and
 * CounterStore and AgbVersionChecker read and write their keys in it.
 */
public class PrefsWrapper {
    public final SharedPreferences store;

    public PrefsWrapper(SharedPreferences store) {
        this.store = store;
    }
}
