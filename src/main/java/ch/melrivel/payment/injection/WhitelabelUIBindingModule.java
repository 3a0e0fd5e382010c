/*
 * Abstract class with no members, so it declares and supplies nothing.
 */
package ch.melrivel.payment.injection;

public abstract class WhitelabelUIBindingModule {
}
