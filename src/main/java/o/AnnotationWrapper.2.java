package o;

import java.lang.annotation.Annotation;

/**
 * Wraps a single annotation, which must not be null.
 */
public final class AnnotationWrapper implements AnnotationSource
{
    public final Annotation annotation;
    
    public AnnotationWrapper(final Annotation annotation) {
        NullChecks.requireNonNullParameter((Object)annotation, "");
        this.annotation = annotation;
    }
    
    @Override
    public final SourceOrigin getOrigin() {
        // Always returns the default origin, whatever annotation is wrapped.
        final SourceOrigin origin = SourceOrigin.DEFAULT;
        NullChecks.requireNonNullValue((Object)origin, "");
        return origin;
    }
}
