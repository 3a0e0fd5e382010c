/*
 * Holds a Context and the named SharedPreferences file it opens in private mode (mode 0) when
 * constructed.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHolder {
  public static PreferencesHolder sInstance;
  public final SharedPreferences sPrefs;
  public final Context context;

  public PreferencesHolder(Context context) {
    this.context = context;
    this.sPrefs = context.getSharedPreferences("melrivel.lib_preferences", 0);
  }
}
