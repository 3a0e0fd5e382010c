package common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout resource a screen inflates, read by common.ScreenLookup; callers set it under any one
 * of these element names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    int value() default 0;

    int layoutRes() default 0;

    int layoutId() default 0;

    int layout() default 0;
}
