package o;

import android.app.Activity;

/**
 * Supplies five activity classes for callers to resolve.
 */
public interface ActivityClassProvider {
    Class<? extends Activity> getActivityClass1();

    Class<? extends Activity> getActivityClass2();

    Class<? extends Activity> getActivityClass3();

    Class<? extends Activity> getActivityClass4();

    Class<? extends Activity> getActivityClass5();
}
