package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AnnotationWrappers {
    /**
     * Wraps each annotation in array order. An empty array gives an empty list.
     */
    public static final List<AnnotationWrapper> wrapAll(Annotation[] annotations) {
        RuntimeChecks.checkParameterNotNull(annotations, "");
        Collection arrayList = new ArrayList(annotations.length);
        for (Annotation annotation : annotations) {
            arrayList.add(new AnnotationWrapper(annotation));
        }
        return (List) arrayList;
    }

    /**
     * Returns a wrapper for the first annotation whose class has exactly this qualified name.
     * Returns null when nothing matches or the array is empty.
     */
    public static final AnnotationWrapper firstMatching(Annotation[] annotations, QualifiedName qualifiedName) {
        Annotation found;
        RuntimeChecks.checkParameterNotNull(annotations, "");
        RuntimeChecks.checkParameterNotNull(qualifiedName, "");
        Annotation[] candidates = annotations;
        int i = 0;
        int length = candidates.length;
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            Annotation candidate = candidates[i];
            ClassHandle classHandle = ClassMapping.annotationClassOf(candidate);
            RuntimeChecks.checkParameterNotNull(classHandle, "");
            Class annotationClass = ((JavaClassOwner) classHandle).getJavaClass();
            RuntimeChecks.checkNotNull(annotationClass);
            // The loop stops at the first match, so later annotations of the same type are never
            // examined.
            if (RuntimeChecks.areEqual((Object) ClassIdentifiers.identifierOf(annotationClass).asQualifiedName(), (Object) qualifiedName)) {
                found = candidate;
                break;
            }
            i++;
        }
        if (found != null) {
            return new AnnotationWrapper(found);
        }
        return null;
    }
}
