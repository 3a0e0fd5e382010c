package app;

/**
 * Provides the injector used to inject objects it owns.
 */
public interface InjectorOwner {
    Injector<Object> androidInjector();
}
