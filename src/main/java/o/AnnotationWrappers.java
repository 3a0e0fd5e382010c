/*
 * Turns arrays of runtime annotations into ReflectJavaAnnotation wrappers, either all of them or
 * only the first whose class matches a qualified name. Both methods reject a null array and keep
 * no state between calls.
 */
package o;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AnnotationWrappers {
    public static final List<ReflectJavaAnnotation> wrapAll(Annotation[] annotations) {
        Intrinsics.checkNotNullParameter(annotations, "");
        // Presized to the input, and the output keeps the array order one to one; an empty array
        // gives an empty list.
        Collection arrayList = new ArrayList(annotations.length);
        for (Annotation annotation : annotations) {
            arrayList.add(new ReflectJavaAnnotation(annotation));
        }
        return (List) arrayList;
    }

    /**
     * Performs a linear scan and stops at the first match. When several annotations share the
     * class, only the earliest one is returned.
     */
    public static final ReflectJavaAnnotation firstMatching(Annotation[] annotations, FqName qualifiedName) {
        Annotation found;
        Intrinsics.checkNotNullParameter(annotations, "");
        Intrinsics.checkNotNullParameter(qualifiedName, "");
        Annotation[] candidates = annotations;
        int i = 0;
        int length = candidates.length;
        while (true) {
            if (i >= length) {
                found = null;
                break;
            }
            Annotation candidate = candidates[i];
            KClass classHandle = JvmClassMappingKt.getAnnotationClass(candidate);
            Intrinsics.checkNotNullParameter(classHandle, "");
            Class annotationClass = ((ClassBasedDeclarationContainer) classHandle).getJClass();
            Intrinsics.checkNotNull(annotationClass);
            // Compares the annotation class's ClassId, flattened to one FqName, with the requested
            // name. A nested annotation class therefore has to be requested by its full
            // package-plus-outer-class path.
            if (Intrinsics.areEqual((Object) ReflectClassUtilKt.getClassId(annotationClass).asSingleFqName(), (Object) qualifiedName)) {
                found = candidate;
                break;
            }
            i++;
        }
        // Returns null when nothing matches, which includes an empty array.
        if (found != null) {
            return new ReflectJavaAnnotation(found);
        }
        return null;
    }
}
