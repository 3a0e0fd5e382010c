package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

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
        Checks.checkNotNull(cls, "");
        Checks.checkNotNull(collectorParent, "");
        final var declaredAnnotationsArray = cls.getDeclaredAnnotations();
        Checks.checkValueNotNull(declaredAnnotationsArray, "");
        for (final var annotation : declaredAnnotationsArray) {
            Checks.checkValueNotNull(annotation, "");
            // Extract annotation
            processAnnotation(collectorParent, annotation);
        }
        collectorParent.onComplete();
    }

    static void processAnnotation(final AuthPromptCallback.Callback collectorParent, final Annotation annotation) {
        // Annotation class
        final var annotationCollector = AnnotationHandlers.handlerFor(annotation);
        Checks.checkNotNull(annotationCollector, "");
        final var annotationClass = ((ClassContainer) annotationCollector).annotationType();
        Checks.consume(annotationClass);
        final var classId = ClassIds.classIdOf(annotationClass);
        // Collect all annotation values
        final var collector = collectorParent.beginAnnotation(classId, new AnnotationEntriesFactory(annotation));
        if (collector != null) {
            INSTANCE.processMethods(collector, annotation, annotationClass);
        }
    }

    final void processMethods(final AuthPromptCallback.Collector entriesCollector, final Annotation annotation, final Class<?> annotationClass) {
        try {
            final var declaredMethods = annotationClass.getDeclaredMethods();
            Checks.checkValueNotNull(declaredMethods, "");
            for (final var method : declaredMethods) {
                final Object value;
                try {
                    value = method.invoke(annotation);
                    Checks.consume(value);
                } catch (final IllegalAccessException err) {
                    continue;
                }
                final var argName = SimpleName.identifier(method.getName());
                Checks.checkValueNotNull(argName, "");
                addValue(entriesCollector, argName, value);
            }
            entriesCollector.end();
        } catch (final Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static ClassIdWithArrayDepth resolveClassId(Class<?> cls) {
        var depth = 0;
        while (cls.isArray()) {
            depth++;
            cls = cls.getComponentType();
            Checks.checkValueNotNull(cls, "");
        }
        if (cls.isPrimitive()) {
            if (Checks.isSameType(cls, void.class)) {
                final var classId = ClassIdentifier.of(BuiltInNames.Types.VOID.toQualifiedName());
                Checks.checkValueNotNull(classId, "");
                return new ClassIdWithArrayDepth(classId, depth);
            } else {
                final var primitiveType = JvmPrimitiveType.get(cls.getName())
                        .getPrimitiveType();
                Checks.checkValueNotNull(primitiveType, "");
                if (depth > 0) {
                    final var classId = ClassIdentifier.of(primitiveType.getArrayTypeFqName());
                    Checks.checkValueNotNull(classId, "");
                    return new ClassIdWithArrayDepth(classId, --depth);
                } else {
                    final var classId = ClassIdentifier.of(primitiveType.getTypeFqName());
                    Checks.checkValueNotNull(classId, "");
                    return new ClassIdWithArrayDepth(classId, depth);
                }
            }
        } else {
            final var fromClass = ClassIds.classIdOf(cls);
            final var relativeName = fromClass.getRelativeClassName();
            Checks.checkValueNotNull(relativeName, "");
            final var resolved = ClassResolver.instance.resolve(relativeName);
            return new ClassIdWithArrayDepth(resolved != null ? resolved : fromClass, depth);
        }
    }

    private void addValue(final AuthPromptCallback.Collector entriesCollector, final SimpleName name, final Object value) {
        final var valueClass = value.getClass();
        if (Checks.isSameType(valueClass, Class.class)) {
            Checks.consume(value);
            final var valueClsWithArrayDepth = resolveClassId((Class<?>) value);
            entriesCollector.putClassValue(name, valueClsWithArrayDepth);
        } else if (WrapperTypes.getTypes().contains(valueClass)) {
            entriesCollector.putValue(name, value);
        } else {
            if (ClassIds.isNestedEnumEntry(valueClass)) {
                var cls = valueClass;
                if (!cls.isEnum()) {
                    cls = cls.getEnclosingClass();
                }
                Checks.checkValueNotNull(cls, "");
                final var clsId = ClassIds.classIdOf(cls);
                Checks.consume(value);
                final var enumValueName = SimpleName.identifier(((Enum<?>) value).name());
                Checks.checkValueNotNull(enumValueName, "");
                entriesCollector.putEnumValue(name, clsId, enumValueName);
            } else if (Annotation.class.isAssignableFrom(valueClass)) {
                final var valueClassInterfaces = valueClass.getInterfaces();
                Checks.checkValueNotNull(valueClassInterfaces, "");
                final var iface = (Class<?>) ArrayUtils.firstElement((Object[]) valueClassInterfaces);
                Checks.checkValueNotNull(iface, "");
                final var nestedCollector = entriesCollector.beginAnnotation(name, ClassIds.classIdOf(iface));
                if (nestedCollector == null) return;
                Checks.consume(value);
                processMethods(nestedCollector, (Annotation) value, iface);
            } else if (valueClass.isArray()) {
                var arrayCollector = entriesCollector.beginArray(name);
                if (arrayCollector == null) return;
                final var componentType = valueClass.getComponentType();
                if (componentType.isEnum()) {
                    Checks.checkValueNotNull(componentType, "");
                    final var enumClassId = ClassIds.classIdOf(componentType);
                    Checks.consume(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Checks.consume(element);
                        final var enumValueName = SimpleName.identifier(((Enum<?>) element).name());
                        Checks.checkValueNotNull(enumValueName, "");
                        arrayCollector.addEnumValue(enumClassId, enumValueName);
                    }
                } else if (Checks.isSameType(componentType, Class.class)) {
                    Checks.consume(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Checks.consume(element);
                        arrayCollector.addClassValue(resolveClassId((Class<?>) element));
                    }
                } else if (Annotation.class.isAssignableFrom(componentType)) {
                    Checks.consume(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        Checks.checkValueNotNull(componentType, "");
                        final var annotationClassId = ClassIds.classIdOf(componentType);
                        final var nestedCollector = arrayCollector.beginAnnotation(annotationClassId);
                        if (nestedCollector != null) {
                            Checks.consume(element);
                            processMethods(nestedCollector, (Annotation) element, componentType);
                        }
                    }
                } else {
                    // Literal array element type
                    Checks.consume(value);
                    final var values = (Object[]) value;
                    for (final var element : values) {
                        arrayCollector.addValue(element);
                    }
                }
                arrayCollector.end();
            } else {
                throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass + "): " + value);
            }
        }
    }

    // Rethrows checked exceptions from the reflective calls unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
