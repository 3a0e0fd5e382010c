package ch.melrivel.injection.annotation.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * @see FragmentScoped
 */
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface ApplicationScoped {

}
