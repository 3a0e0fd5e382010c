package o;

/**
 * dagger-android's AndroidInjector (with its Factory as ICustomTabsCallback) under the renamed name.
 */
public interface onItemClicked<T> extends dagger.android.AndroidInjector<T> {

    interface ICustomTabsCallback<T> extends dagger.android.AndroidInjector.Factory<T> {
    }
}
