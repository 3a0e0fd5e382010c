package ch.melrivel.injection.annotation.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * See {@link ProvideActivityInjector}
 * <p>
 * Parameter 'fragments' is optional and lists the fragments the injector is provided for.
 */
@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ProvideFragmentInjector {
    /**
     * Defaults to an empty array, so the annotation can be used bare with no fragments listed.
     */
    Class[] fragments() default {};
}
