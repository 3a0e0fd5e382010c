package common;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector (its Factory also named Builder) under the name the fragment
 * injector modules use.
 */
public interface FragmentInjector<T> extends AndroidInjector<T> {

    interface Factory<T> extends AndroidInjector.Factory<T> {
    }

    interface Builder<T> extends AndroidInjector.Factory<T> {
    }
}
