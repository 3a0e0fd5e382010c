package common;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector under the name the P2P screens' injector modules use (its
 * Factory is AndroidInjector.Factory).
 */
public interface ComponentInjector<T> extends AndroidInjector<T> {
}
