/*
 * Creates DaggerViewModelFactory objects from a map of ViewModel classes to their providers. get()
 * asks mapProvider for the map on every call and hands it to newInstance, so each call builds a
 * new DaggerViewModelFactory; newInstance can also be called directly with a ready map.
 */
package ch.melrivel.payment.injection;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory implements Factory<DaggerViewModelFactory> {
    /**
     * Wrapping the map in a Provider means the map is resolved at get() time, not when this
     * factory is built.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;

    public DaggerViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        this.mapProvider = mapProvider;
    }

    @Override
    public final DaggerViewModelFactory get() {
        return newInstance(mapProvider.get());
    }

    public static DaggerViewModelFactory_Factory create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider) {
        return new DaggerViewModelFactory_Factory(mapProvider);
    }

    public static DaggerViewModelFactory newInstance(
            Map<Class<? extends ViewModel>, Provider<ViewModel>> map) {
        return new DaggerViewModelFactory(map);
    }
}
