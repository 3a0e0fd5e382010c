/*
 * Injection qualifier retained at runtime to tell apart bindings of one type.
 */
package ch.melrivel.injection.annotation.qualifier;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {

}
