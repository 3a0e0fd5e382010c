package ch.melrivel.injection.annotation.test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Collects the activity and fragment classes a test needs injectors for in a single annotation.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface InjectorClasses {

    /**
     * Both lists default to empty, so a test may name only activities or only fragments.
     */
    Class[] activities() default {};

    Class[] fragments() default {};
}
