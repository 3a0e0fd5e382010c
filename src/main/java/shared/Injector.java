package shared;

/**
 * dagger-android's AndroidInjector under the name the profile settings injector modules use.
 */
public interface Injector<T> extends dagger.android.AndroidInjector<T> {

    interface Factory<T> extends dagger.android.AndroidInjector.Factory<T> {
    }
}
