package common;

import dagger.android.AndroidInjector;

/**
 * dagger-android's AndroidInjector under the name the component and the injector modules use.
 */
public interface Injector<T> extends AndroidInjector<T> {

    interface InjectorFactory<T> extends AndroidInjector.Factory<T> {
    }

    abstract class InjectorBuilder<T> extends AndroidInjector.Builder<T> {
    }
}
