/*
 * Kotlin-reflection view of one Java method parameter. It holds the parameter's type, its
 * annotation array, an optional name and a vararg flag, and answers the JavaValueParameter queries
 * from those stored values only. Annotation lookup goes through the reflection helper over the
 * stored array. A missing name is reported as null rather than a made-up one.
 */
package app;

import java.lang.annotation.Annotation;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotationOwnerKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class MethodParameter extends ReflectJavaElement implements JavaValueParameter {
    private final ReflectJavaType parameterType;
    /**
     * Raw annotations of the parameter. They are converted on each getAnnotations or
     * findAnnotation call.
     */
    private final Annotation[] annotations;
    /**
     * Nullable: null when no parameter name is available.
     */
    private final String name;
    private final boolean vararg;

    @Override
    public Collection getAnnotations() {
        return (Collection) ReflectJavaAnnotationOwnerKt.getAnnotations(this.annotations);
    }

    @Override
    public JavaAnnotation findAnnotation(FqName qualifiedName) {
        Intrinsics.checkNotNull(qualifiedName, "");
        // Searches the stored annotations for one whose qualified name matches, through the shared
        // reflection helper.
        return (JavaAnnotation) ReflectJavaAnnotationOwnerKt.findAnnotation(this.annotations, qualifiedName);
    }

    @Override
    public ReflectJavaType getType() {
        return this.parameterType;
    }

    @Override
    public boolean isDeprecatedInJavaDoc() {
        // Always false: no Javadoc is read for reflected parameters.
        return false;
    }

    /**
     * Type and annotations must be non-null; name may be null.
     */
    public MethodParameter(ReflectJavaType parameterType, Annotation[] annotations, String name, boolean vararg) {
        super();
        Intrinsics.checkNotNull(parameterType, "");
        Intrinsics.checkNotNull(annotations, "");
        this.parameterType = parameterType;
        this.annotations = annotations;
        this.name = name;
        this.vararg = vararg;
    }

    @Override
    public boolean isVararg() {
        return this.vararg;
    }

    @Override
    public Name getName() {
        String str = this.name;
        if (str != null) {
            // Name.guessByFirstCharacter turns the raw string into a Name.
            return Name.guessByFirstCharacter(str);
        }
        return null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(": ");
        // Produces text such as "app.MethodParameter: vararg args: <type>". An absent name prints
        // as "null".
        sb.append(this.vararg ? "vararg " : "");
        String str = this.name;
        sb.append(str != null ? Name.guessByFirstCharacter(str) : null);
        sb.append(": ");
        sb.append(this.parameterType);
        return sb.toString();
    }
}
