package ch.melrivel.injection.annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Test counterpart of the {@link ch.melrivel.injection.annotation.app.BaseApplication} module.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface BaseTestApplicationApplicationModule {
}
