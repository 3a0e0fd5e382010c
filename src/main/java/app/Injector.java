package app;

/**
 * dagger-android's AndroidInjector under the name InjectorOwner uses.
 */
public interface Injector<T> extends dagger.android.AndroidInjector<T> {
}
