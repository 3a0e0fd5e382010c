/*
 * Parameterless type marker discarded after compilation; an annotation processor can act on it,
 * but runtime reflection never sees it.
 */
package ch.melrivel.injection.annotation.app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ProvideIntentServiceInjector {
}
