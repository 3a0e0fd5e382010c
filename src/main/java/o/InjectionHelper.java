package o;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * dagger-android's AndroidSupportInjection under the name the date picker calls.
 */
public final class InjectionHelper {
    private InjectionHelper() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
