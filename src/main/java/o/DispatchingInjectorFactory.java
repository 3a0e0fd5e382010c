/*
 * Dagger factory that builds a DispatchingAndroidInjector from two injector-factory maps, one
 * keyed by class and one by string name. The instance form pulls both maps from its providers on
 * each get call, so every call yields a new injector. The static create form takes ready maps
 * instead. Both paths build through DispatchingAndroidInjector_Factory.newInstance.
 */
package o;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DispatchingInjectorFactory<T> implements Factory {
    private final Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringInjectorsProvider;
    private final Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classInjectorsProvider;

    /**
     * The class-keyed provider comes first here, although the string-keyed field is declared
     * first.
     */
    public DispatchingInjectorFactory(Provider<Map<Class<?>, Provider<AndroidInjector.Factory<?>>>> classInjectorsProvider, Provider<Map<String, Provider<AndroidInjector.Factory<?>>>> stringInjectorsProvider) {
        this.classInjectorsProvider = classInjectorsProvider;
        this.stringInjectorsProvider = stringInjectorsProvider;
    }

    public static <T> DispatchingAndroidInjector<T> create(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classInjectors, Map<String, Provider<AndroidInjector.Factory<?>>> stringInjectors) {
        return DispatchingAndroidInjector_Factory.newInstance(classInjectors, stringInjectors);
    }

    @Override
    public final Object get() {
        // Both maps are fetched on every call and not cached, so each injector sees whatever the
        // providers return at that moment.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> classInjectors = this.classInjectorsProvider.get();
        Map<String, Provider<AndroidInjector.Factory<?>>> stringInjectors = this.stringInjectorsProvider.get();
        return DispatchingAndroidInjector_Factory.newInstance(classInjectors, stringInjectors);
    }
}
