package ch.melrivel.injection.annotation.test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier for test bindings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface TestQualifier {
}
