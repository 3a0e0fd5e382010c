package ch.melrivel.injection.annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Test counterpart of {@link ch.melrivel.injection.annotation.app.BaseUIBindingModule}.
 */
@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface BaseTestUIBindingModule {
}
