package common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The toolbar title resource of a details screen, read by common.ScreenLookup; callers set it under any
 * one of these element names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DetailsTitle {
    int value() default 0;

    int title() default 0;

    int titleId() default 0;

    int titleRes() default 0;
}
