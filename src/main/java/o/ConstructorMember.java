/*
 * Adapts a java.lang.reflect.Constructor to the Kotlin reflection JavaConstructor structure, so
 * the reflection loader can read its value and type parameters. The wrapped constructor is set
 * once and exposed through getMember, and the inherited ReflectJavaMember methods work from that.
 * getValueParameters lines up the generic parameter types with the per-parameter annotations
 * before it hands both arrays to the inherited builder. getTypeParameters wraps each type
 * variable.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMember;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaConstructor;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaValueParameter;

public final class ConstructorMember extends ReflectJavaMember implements JavaConstructor {
    public final Constructor<?> constructor;

    /**
     * A null constructor is rejected here, so every method can use the field without a check.
     */
    public ConstructorMember(Constructor<?> constructor) {
        super();
        Intrinsics.checkNotNullParameter(constructor, "");
        this.constructor = constructor;
    }

    @Override
    public final Member getMember() {
        return this.constructor;
    }

    /** ReflectJavaMember's annotations, under the raw type javac takes for JavaAnnotationOwner's. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final List getAnnotations() {
        return super.getAnnotations();
    }

    @Override
    public final List<JavaValueParameter> getValueParameters() {
        Type[] genericParameterTypes = this.constructor.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "");
        // A constructor with no generic parameter types returns the shared empty list without
        // looking at annotations.
        if (!(genericParameterTypes.length == 0)) {
            // Only member classes have a declaring class, so local and anonymous classes keep all
            // their types here even when they are not static.
            Class<?> declaringClass = this.constructor.getDeclaringClass();
            // inner (non-static) classes carry the outer instance as an extra first parameter
            if (declaringClass.getDeclaringClass() != null && !Modifier.isStatic(declaringClass.getModifiers())) {
                int length = genericParameterTypes.length;
                Intrinsics.checkNotNullParameter(genericParameterTypes, "");
                ArraysKt.copyOfRangeToIndexCheck(length, genericParameterTypes.length);
                // Copies index 1 to the end, which drops the first type; for types [Outer, int]
                // the result is [int].
                Object[] copyOfRange = Arrays.copyOfRange(genericParameterTypes, 1, length);
                Intrinsics.checkNotNullExpressionValue(copyOfRange, "");
                genericParameterTypes = (Type[]) copyOfRange;
            }
            Annotation[][] annotationArr = (Annotation[][]) this.constructor.getParameterAnnotations();
            // Fewer annotation arrays than types would leave some parameters without annotations,
            // so the constructor is rejected with IllegalStateException.
            if (annotationArr.length < genericParameterTypes.length) {
                StringBuilder sb = new StringBuilder("Illegal generic signature: ");
                sb.append(this.constructor);
                throw new IllegalStateException(sb.toString());
            }
            // Surplus annotation arrays are removed from the front so that the last ones pair with
            // the types: with 3 arrays and 2 types, copyOfRange(1, 3) keeps indices 1 and 2.
            if (annotationArr.length > genericParameterTypes.length) {
                Intrinsics.checkNotNullExpressionValue(annotationArr, "");
                int length2 = annotationArr.length - genericParameterTypes.length;
                int length3 = annotationArr.length;
                Intrinsics.checkNotNullParameter(annotationArr, "");
                ArraysKt.copyOfRangeToIndexCheck(length3, annotationArr.length);
                Object[] copyOfRange2 = Arrays.copyOfRange(annotationArr, length2, length3);
                Intrinsics.checkNotNullExpressionValue(copyOfRange2, "");
                annotationArr = (Annotation[][]) copyOfRange2;
            }
            Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "");
            Intrinsics.checkNotNullExpressionValue(annotationArr, "");
            // Both arrays now have the same length, and isVarArgs is passed so the inherited
            // builder can treat the last parameter as variadic.
            return getValueParameters(genericParameterTypes, annotationArr, this.constructor.isVarArgs());
        }
        List<JavaValueParameter> emptyList = (List) EmptyList.INSTANCE;
        return emptyList;
    }

    /**
     * Returns one ReflectJavaTypeParameter per declared type parameter, in declaration order, or an
     * empty list when there are none.
     */
    @Override
    public final List<JavaTypeParameter> getTypeParameters() {
        TypeVariable[] typeVariables = this.constructor.getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeVariables, "");
        ArrayList arrayList = new ArrayList(typeVariables.length);
        for (TypeVariable typeVariable : typeVariables) {
            arrayList.add(new ReflectJavaTypeParameter(typeVariable));
        }
        return (List) arrayList;
    }
}
