package o;

/**
 * dagger-android's AndroidInjector under the name the fragment injector modules use.
 */
public interface AndroidInjector<T> extends dagger.android.AndroidInjector<T> {

    interface Factory<T> extends dagger.android.AndroidInjector.Factory<T> {
    }
}
