/*
 * Lets an implementing type hand out its Injector through androidInjector.
 */
package app;

import o.Injector;

public interface InjectorOwner {
    Injector<Object> androidInjector();
}
