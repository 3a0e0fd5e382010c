/*
 * Adapts a runtime annotation instance to the AnnotationElement view. Each query first maps the
 * annotation to its annotation class through ClassMapping and then unwraps the Java class.
 * getArguments reads each element value by reflectively invoking the annotation type's declared
 * methods. Equality and hashing use the identity of the wrapped annotation instance.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AnnotationWrapper extends ReflectionElement implements AnnotationElement {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        super();
        RuntimeChecks.checkParameterNotNull(annotation, "");
        this.annotation = annotation;
    }

    @Override // o.AnnotationElement
    public final ClassElement resolveClass() {
        // The class is resolved again on every call; nothing is cached.
        ClassHandle classHandle = ClassMapping.annotationClassOf(this.annotation);
        RuntimeChecks.checkParameterNotNull(classHandle, "");
        Class annotationClass = ((JavaClassOwner) classHandle).getJavaClass();
        RuntimeChecks.checkNotNull(annotationClass);
        return (ClassElement) new ReflectedClass(annotationClass);
    }

    @Override // o.AnnotationElement
    public final Collection<AnnotationArgument> getArguments() {
        try {
            Annotation current = this.annotation;
            ClassHandle classHandle = ClassMapping.annotationClassOf(current);
            RuntimeChecks.checkParameterNotNull(classHandle, "");
            Class annotationClass = ((JavaClassOwner) classHandle).getJavaClass();
            RuntimeChecks.checkNotNull(annotationClass);
            // For an annotation type the declared methods are its elements, so each one yields one
            // argument. The result order follows getDeclaredMethods, which is unspecified.
            Method[] declaredMethods = annotationClass.getDeclaredMethods();
            RuntimeChecks.checkExpressionNotNull(declaredMethods, "");
            Object[] methodArray = (Object[]) declaredMethods;
            Collection arrayList = new ArrayList(methodArray.length);
            for (Object element : methodArray) {
                Method method = (Method) element;
                // Invoking an element method on the annotation returns its value, or the element's
                // default when the usage left it out.
                Object value = method.invoke(current);
                RuntimeChecks.checkExpressionNotNull(value, "");
                // The argument name is the element method's name, so an element value() becomes an
                // argument named value.
                arrayList.add(ReflectedAnnotationArgument.Factory.create(value, SimpleName.identifier(method.getName())));
            }
            return (List) arrayList;
        } catch (Throwable thrown) {
            // Reflective failures such as IllegalAccessException or InvocationTargetException
            // leave the method unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override // o.AnnotationElement
    public final ClassIdentifier getClassIdentifier() {
        ClassHandle classHandle = ClassMapping.annotationClassOf(this.annotation);
        RuntimeChecks.checkParameterNotNull(classHandle, "");
        Class annotationClass = ((JavaClassOwner) classHandle).getJavaClass();
        RuntimeChecks.checkNotNull(annotationClass);
        return ClassIdentifiers.identifierOf(annotationClass);
    }

    public final boolean equals(Object obj) {
        // Two wrappers are equal only when they hold the same annotation instance. Annotations
        // that are equal by value but are separate instances compare unequal.
        return obj instanceof AnnotationWrapper && this.annotation == ((AnnotationWrapper) obj).annotation;
    }

    public final int hashCode() {
        // Identity hash matches the identity-based equals.
        return System.identityHashCode(this.annotation);
    }

    public final String toString() {
        Class<?> cls = getClass();
        String name = cls.getName();
        return "" + name + ": " + this.annotation;
    }

    // Rethrows checked exceptions from the reflective calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
