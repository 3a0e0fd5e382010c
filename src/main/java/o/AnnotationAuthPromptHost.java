/*
 * Wraps a reflected annotation as a named argument value, exposing it as a nested annotation
 * element.
 */
package o;

import java.lang.annotation.Annotation;

public final class AnnotationAuthPromptHost extends ReflectedAnnotationArgument implements AnnotationValue {
    private final Annotation annotation;

    public AnnotationAuthPromptHost(SimpleName name, Annotation annotation) {
        super(name, (byte) 0);
        RuntimeChecks.checkParameterNotNull(annotation, "");
        this.annotation = annotation;
    }

    @Override // o.AnnotationValue
    public final AnnotationElement getAnnotation() {
        // A new wrapper is built on each call; wrappers over the same annotation compare equal.
        return new AnnotationWrapper(this.annotation);
    }
}
