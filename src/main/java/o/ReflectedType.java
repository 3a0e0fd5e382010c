/*
 * Wraps a java.lang.reflect.Type as a Kotlin reflection JavaClassifierType and picks the
 * classifier once in the constructor from the concrete Type subtype. Plain classes and
 * parameterized types both map to a ReflectJavaClass, the latter through its raw type, and type
 * variables map to a ReflectJavaTypeParameter. Any other Type, such as a wildcard or a generic
 * array, is rejected. Type arguments are computed from the stored Type on each call, while
 * annotation queries report nothing.
 */
package o;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaType;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ReflectedType extends ReflectJavaType implements JavaClassifierType {
    /**
     * Fixed at construction and never null after it, since every other branch throws.
     */
    private final JavaClassifier classifier;
    final Type type;

    public ReflectedType(Type type) {
        super();
        Intrinsics.checkNotNullParameter(type, "");
        this.type = type;
        if (type instanceof Class) {
            this.classifier = new ReflectJavaClass((Class) type);
        } else if (type instanceof TypeVariable) {
            this.classifier = new ReflectJavaTypeParameter((TypeVariable) type);
        } else if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            Intrinsics.checkNotNull(rawType);
            // The raw type is cast to Class; for List<String> the classifier becomes the class
            // List.
            Class res = (Class) rawType;
            this.classifier = new ReflectJavaClass(res);
        } else {
            // The message carries both the Type's runtime class and its text, to show which
            // unsupported kind arrived.
            StringBuilder sb = new StringBuilder("Not a classifier type (");
            sb.append(type.getClass());
            sb.append("): ");
            sb.append(type);
            throw new IllegalStateException(sb.toString());
        }
    }

    @Override
    public final Type getReflectType() {
        return this.type;
    }

    @Override
    public final JavaClassifier getClassifier() {
        return this.classifier;
    }

    @Override
    public final String getClassifierQualifiedName() {
        // This type never supplies a qualified name; every call throws with the type in the
        // message.
        StringBuilder sb = new StringBuilder("Type not found: ");
        sb.append(this.type);
        throw new UnsupportedOperationException(sb.toString());
    }

    @Override
    public final String getPresentableText() {
        return this.type.toString();
    }

    @Override
    public final boolean isRaw() {
        boolean z = false;
        // True only for a bare Class that declares type parameters: List.class gives true,
        // String.class gives false, and a ParameterizedType such as List<String> gives false.
        if (this.type instanceof Class) {
            Class cls = (Class) this.type;
            TypeVariable[] bounds = cls.getTypeParameters();
            Intrinsics.checkNotNullExpressionValue(bounds, "");
            if (!(!(bounds.length == 0))) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final List<JavaType> getTypeArguments() {
        // Each argument Type returned by the library helper is wrapped again through
        // ReflectJavaType.Factory.create, and the helper's order is kept.
        Iterable arguments = ReflectClassUtilKt.getParameterizedTypeArguments(this.type);
        Intrinsics.checkNotNullParameter(arguments, "");
        // Presizes to the collection's size when it is known, otherwise to 10.
        Collection arrayList = new ArrayList(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        Iterator it = arguments.iterator();
        while (it.hasNext()) {
            arrayList.add(ReflectJavaType.Factory.create((Type) it.next()));
        }
        return (List) arrayList;
    }

    /**
     * No annotations are reported, isDeprecatedInJavaDoc is always false and findAnnotation
     * always returns null.
     */
    @Override
    public final Collection<JavaAnnotation> getAnnotations() {
        return (Collection) EmptyList.INSTANCE;
    }

    @Override
    public final boolean isDeprecatedInJavaDoc() {
        return false;
    }

    @Override
    public final JavaAnnotation findAnnotation(FqName saveTask) {
        // The name is still null-checked even though the result is always null.
        Intrinsics.checkNotNullParameter(saveTask, "");
        return null;
    }
}
