package ch.melrivel.injection.annotation.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope for types that live as long as the fragment they are injected into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface FragmentScoped {

}
