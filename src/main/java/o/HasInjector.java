package o;

import dagger.android.HasAndroidInjector;

/**
 * dagger-android's HasAndroidInjector under the name ServiceInjector checks for.
 */
public interface HasInjector extends HasAndroidInjector {
}
