/*
 * Reads the annotations declared directly on a class through reflection and reports them to an
 * AuthPromptCallback.Callback. process goes through each annotation, and processAnnotation opens a
 * collector keyed by the annotation's class id. processMethods reads every element value and
 * passes it to addValue, which picks the collector call from the value's runtime kind and recurses
 * into nested annotations and arrays. A collector whose contents are processed without error is
 * closed with end(), and the top callback gets onComplete() after every annotation has been
 * reported. The private constructor leaves INSTANCE as the only instance.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType;

final class AnnotationProcessor {
    public static final AnnotationProcessor INSTANCE = new AnnotationProcessor();

    private AnnotationProcessor() {}

    /**
     * Reports all annotations found on the given class to the given callback
     *
     * @param cls             The class for which all annotations shall be parsed
     * @param collectorParent The parent annotation collector to collect all received annotation data
     */
    public static void process(final Class<?> cls, final AuthPromptCallback.Callback collectorParent) {
        Intrinsics.checkNotNull(cls, "");
        Intrinsics.checkNotNull(collectorParent, "");
        // getDeclaredAnnotations leaves out inherited annotations; for an unannotated class the
        // loop does nothing and only onComplete is called.
        final var declaredAnnotationsArray = cls.getDeclaredAnnotations();
        Intrinsics.checkNotNullExpressionValue(declaredAnnotationsArray, "");
        for (final var annotation : declaredAnnotationsArray) {
            Intrinsics.checkNotNullExpressionValue(annotation, "");
            // Extract annotation
            processAnnotation(collectorParent, annotation);
        }
        // Called after the loop, so the callback has seen every annotation before completion.
        collectorParent.onComplete();
    }

    static void processAnnotation(final AuthPromptCallback.Callback collectorParent, final Annotation annotation) {
        // Annotation class
        final var annotationCollector = AnnotationHandlers.handlerFor(annotation);
        Intrinsics.checkNotNull(annotationCollector, "");
        final var annotationClass = ((ClassContainer) annotationCollector).annotationType();
        Intrinsics.checkNotNull(annotationClass);
        final var classId = ClassIds.classIdOf(annotationClass);
        // Collect all annotation values
        final var collector = collectorParent.beginAnnotation(classId, new AnnotationEntriesFactory(annotation));
        if (collector != null) {
            INSTANCE.processMethods(collector, annotation, annotationClass);
        }
    }

    final void processMethods(final AuthPromptCallback.Collector entriesCollector, final Annotation annotation, final Class<?> annotationClass) {
        try {
            // getDeclaredMethods gives only the annotation type's own elements, in no guaranteed
            // order, so values can reach the collector in any order.
            final var declaredMethods = annotationClass.getDeclaredMethods();
            Intrinsics.checkNotNullExpressionValue(declaredMethods, "");
            for (final var method : declaredMethods) {
                final Object value;
                try {
                    // Invoking an element method with no arguments returns its value, with the
                    // declared default applied when none was written; an IllegalAccessException
                    // skips just that element.
                    value = method.invoke(annotation);
                    Intrinsics.checkNotNull(value);
                } catch (final IllegalAccessException err) {
                    continue;
                }
                final var argName = SimpleName.identifier(method.getName());
                Intrinsics.checkNotNullExpressionValue(argName, "");
                addValue(entriesCollector, argName, value);
            }
            entriesCollector.end();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Strips array levels while counting them. For example, String[][] gives depth 2 with the id
     * for String (or its resolved mapping). int[][] gives int's array type name with depth 1,
     * because the innermost array level is folded into the primitive array type.
     */
    private static ClassIdWithArrayDepth resolveClassId(Class<?> cls) {
        var depth = 0;
        while (cls.isArray()) {
            depth++;
            cls = cls.getComponentType();
            Intrinsics.checkNotNullExpressionValue(cls, "");
        }
        if (cls.isPrimitive()) {
            // void has no array form to fold, so it maps straight to the built-in void name with
            // whatever depth was counted.
            if (Intrinsics.areEqual(cls, void.class)) {
                final var classId = ClassIdentifier.of(BuiltInNames.Types.VOID.toQualifiedName());
                Intrinsics.checkNotNullExpressionValue(classId, "");
                return new ClassIdWithArrayDepth(classId, depth);
            } else {
                final var primitiveType = JvmPrimitiveType.get(cls.getName())
                        .getPrimitiveType();
                Intrinsics.checkNotNullExpressionValue(primitiveType, "");
                if (depth > 0) {
                    final var classId = ClassIdentifier.of(primitiveType.getArrayTypeFqName());
                    Intrinsics.checkNotNullExpressionValue(classId, "");
                    return new ClassIdWithArrayDepth(classId, --depth);
                } else {
                    final var classId = ClassIdentifier.of(primitiveType.getTypeFqName());
                    Intrinsics.checkNotNullExpressionValue(classId, "");
                    return new ClassIdWithArrayDepth(classId, depth);
                }
            }
        } else {
            final var fromClass = ClassIds.classIdOf(cls);
            final var qualifiedName = fromClass.asSingleFqName();
            Intrinsics.checkNotNullExpressionValue(qualifiedName, "");
            // The resolver may map the Java class name to a different class id; when it returns
            // null, the id taken from the class itself is kept.
            final var resolved = ClassResolver.instance.resolve(qualifiedName);
            return new ClassIdWithArrayDepth(resolved != null ? resolved : fromClass, depth);
        }
    }

    private void addValue(final AuthPromptCallback.Collector entriesCollector, final SimpleName name, final Object value) {
        // value is non-null because processMethods checks it first. The branch order matters:
        // class literals, then literal wrapper types, enum constants, annotations, and finally
        // arrays.
        final var valueClass = value.getClass();
        if (Intrinsics.areEqual(valueClass, Class.class)) {
            Intrinsics.checkNotNull(value);
            final var valueClsWithArrayDepth = resolveClassId((Class<?>) value);
            entriesCollector.putClassValue(name, valueClsWithArrayDepth);
        } else if (WrapperTypes.getTypes().contains(valueClass)) {
            entriesCollector.putValue(name, value);
        } else {
            if (ClassIds.isNestedEnumEntry(valueClass)) {
                // A constant with its own body is an instance of an anonymous subclass whose
                // isEnum() is false, so its enclosing class is used to name the enum type.
                var cls = valueClass;
                if (!cls.isEnum()) {
                    cls = cls.getEnclosingClass();
                }
                Intrinsics.checkNotNullExpressionValue(cls, "");
                final var clsId = ClassIds.classIdOf(cls);
                Intrinsics.checkNotNull(value);
                final var enumValueName = SimpleName.identifier(((Enum<?>) value).name());
                Intrinsics.checkNotNullExpressionValue(enumValueName, "");
                entriesCollector.putEnumValue(name, clsId, enumValueName);
            } else if (Annotation.class.isAssignableFrom(valueClass)) {
                final var valueClassInterfaces = valueClass.getInterfaces();
                Intrinsics.checkNotNullExpressionValue(valueClassInterfaces, "");
                // An annotation instance's runtime class is not the annotation type itself, so its
                // first implemented interface is taken as that type.
                final var iface = (Class<?>) ArrayUtils.firstElement((Object[]) valueClassInterfaces);
                Intrinsics.checkNotNullExpressionValue(iface, "");
                final var nestedCollector = entriesCollector.beginAnnotation(name, ClassIds.classIdOf(iface));
                // A null nested collector silently skips this value and leaves the rest of the
                // parent's elements untouched.
                if (nestedCollector == null) return;
                Intrinsics.checkNotNull(value);
                processMethods(nestedCollector, (Annotation) value, iface);
            } else if (valueClass.isArray()) {
                var arrayCollector = entriesCollector.beginArray(name);
                // A null array collector skips the whole array; end() is not called for it.
                if (arrayCollector == null) return;
                final var componentType = valueClass.getComponentType();
                if (componentType.isEnum()) {
                    Intrinsics.checkNotNullExpressionValue(componentType, "");
                    final var enumClassId = ClassIds.classIdOf(componentType);
                    Intrinsics.checkNotNull(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Intrinsics.checkNotNull(element);
                        final var enumValueName = SimpleName.identifier(((Enum<?>) element).name());
                        Intrinsics.checkNotNullExpressionValue(enumValueName, "");
                        arrayCollector.addEnumValue(enumClassId, enumValueName);
                    }
                } else if (Intrinsics.areEqual(componentType, Class.class)) {
                    Intrinsics.checkNotNull(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Intrinsics.checkNotNull(element);
                        arrayCollector.addClassValue(resolveClassId((Class<?>) element));
                    }
                } else if (Annotation.class.isAssignableFrom(componentType)) {
                    Intrinsics.checkNotNull(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Intrinsics.checkNotNullExpressionValue(componentType, "");
                        // componentType is the same for every element, so each nested annotation
                        // is opened under the same class id.
                        final var annotationClassId = ClassIds.classIdOf(componentType);
                        final var nestedCollector = arrayCollector.beginAnnotation(annotationClassId);
                        // Only elements whose nested collector is non-null are read; the rest of
                        // the array continues regardless.
                        if (nestedCollector != null) {
                            Intrinsics.checkNotNull(element);
                            processMethods(nestedCollector, (Annotation) element, componentType);
                        }
                    }
                } else {
                    // Literal array element type
                    Intrinsics.checkNotNull(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        // Literal elements are passed through as they are, with no per-element
                        // type check.
                        arrayCollector.addValue(element);
                    }
                }
                // Closed only after every element has been added.
                arrayCollector.end();
            } else {
                // Any value that matches none of the kinds above stops processing of the whole
                // class.
                throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
            }
        }
    }

    // Rethrows checked exceptions from the reflective calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased and never checked, so a checked exception passes through
        // untouched; the RuntimeException return type lets callers write throw in front of the
        // call.
        throw (T) thrown;
    }
}
