/*
 * Defines an injector that injects members into a given instance, and a factory that creates one
 * injector per instance.
 */
package o;

public interface Injector<T> extends dagger.android.AndroidInjector<T> {
    void inject(T t);

    @Deprecated
    public static abstract class AbstractFactory<T> implements Factory<T> {
        public abstract Injector<T> build();

        public abstract void seedInstance(T t);

        @Override // o.Injector.Factory
        public final Injector<T> create(T componentParameter) {
            seedInstance(componentParameter);
            return build();
        }
    }

    public interface Factory<T> extends dagger.android.AndroidInjector.Factory<T> {
        Injector<T> create(T t);
    }
}
