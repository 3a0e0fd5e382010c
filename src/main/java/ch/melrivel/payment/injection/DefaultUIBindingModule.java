/*
 * Abstract module with no members, so it adds no bindings of its own.
 */
package ch.melrivel.payment.injection;

public abstract class DefaultUIBindingModule {
}
