/*
 * Scope annotation retained at runtime; bindings marked with it share its lifetime.
 */
package ch.melrivel.injection.annotation.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface BroadcastReceiverScoped {

}
