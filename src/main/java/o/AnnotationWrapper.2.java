/*
 * Wraps a non-null Java annotation as an AnnotationSource whose origin is always
 * SourceOrigin.DEFAULT.
 */
package o;

import java.lang.annotation.Annotation;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationWrapper implements AnnotationSource
{
    public final Annotation annotation;
    
    public AnnotationWrapper(final Annotation annotation) {
        // Throws at construction on a null annotation, so the final public field is never null
        // afterwards.
        Intrinsics.checkNotNullParameter((Object)annotation, "");
        this.annotation = annotation;
    }
    
    @Override
    public final SourceOrigin getOrigin() {
        final SourceOrigin origin = SourceOrigin.DEFAULT;
        Intrinsics.checkNotNullExpressionValue((Object)origin, "");
        return origin;
    }
}
