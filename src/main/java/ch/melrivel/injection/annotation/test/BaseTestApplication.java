/*
 * Type marker that the compiler drops, so it is visible only to annotation processors.
 */
package ch.melrivel.injection.annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface BaseTestApplication {
}
