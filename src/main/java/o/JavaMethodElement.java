/*
 * Wraps a reflected Method and exposes its default value, return type, parameters and type
 * parameters as element objects built by factories. Each accessor converts the reflection result
 * again on every call instead of caching it.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class JavaMethodElement extends JavaMemberElement implements MethodElement {
    public final Method method;

    public JavaMethodElement(Method method) {
        // Rejects a null method up front, since every accessor dereferences this.method.
        Intrinsics.checkNotNullParameter((Object) method, "");
        this.method = method;
    }

    @Override
    public final boolean hasAnnotationDefault() {
        // Builds the wrapped default value only to test it, so this does the same work as
        // getAnnotationDefault.
        return getAnnotationDefault() != null;
    }

    @Override
    public final AuthPromptCallback getAnnotationDefault() {
        // Method.getDefaultValue returns null unless the method is an annotation member with a
        // default, so ordinary methods yield null here.
        Object defaultValue = this.method.getDefaultValue();
        return defaultValue != null ? (AuthPromptCallback) AnnotationValueElement.Factory.create(defaultValue, null) : null;
    }

    @Override
    public final Member getMember() {
        return (Member) this.method;
    }

    @Override
    public final Class2BiometricAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0 getReturnType() {
        Type genericReturnType = this.method.getGenericReturnType();
        Intrinsics.checkNotNullExpressionValue(genericReturnType, "");
        return (Class2BiometricAuthExtensionsKt$sam$i$java_util_concurrent_Executor$0) JavaTypeElement.Factory.create(genericReturnType);
    }

    @Override
    public final List<JavaParameterElement> getValueParameters() {
        Type[] genericParameterTypes = this.method.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "");
        Annotation[][] parameterAnnotations = this.method.getParameterAnnotations();
        Intrinsics.checkNotNullExpressionValue(parameterAnnotations, "");
        // Parameter types and annotations go to the superclass builder as parallel arrays indexed
        // by parameter, together with the varargs flag.
        return createValueParameters(genericParameterTypes, parameterAnnotations, this.method.isVarArgs());
    }

    @Override
    public final List<TypeParameterElement> getTypeParameters() {
        TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
        Intrinsics.checkNotNullExpressionValue(typeParameters, "");
        // Sized to the declared count, so a method without type parameters yields an empty list.
        Collection<TypeParameterElement> arrayList = new ArrayList<>(typeParameters.length);
        for (TypeVariable<Method> variable : typeParameters) {
            arrayList.add(new TypeParameterElement(variable));
        }
        return (List<TypeParameterElement>) arrayList;
    }
}
