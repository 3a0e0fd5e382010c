/*
 * Singleton check that a function's second value parameter can accept a KProperty<*>. check builds
 * the star-projected, non-null KProperty type from that parameter's module. It then asks the
 * default type checker whether this type is a subtype of the parameter's type with nullability
 * removed. invoke turns the outcome into null on success or the error text on failure.
 */
package app;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeChecker;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;
import kotlin.reflect.jvm.internal.impl.util.Check;

final class PropertyParameterCheck implements Check {
    public static final PropertyParameterCheck INSTANCE;
    /**
     * Text that invoke and getDescription return when the check fails.
     */
    private static final String errorMessage;

    static {
        INSTANCE = new PropertyParameterCheck();
        errorMessage = "second parameter must be of type KProperty<*> or its supertype";
    }

    private PropertyParameterCheck() {
    }

    /**
     * Null means the function passes, and any non-null result is the failure message.
     */
    @Override
    public String invoke(FunctionDescriptor function) {
        Intrinsics.checkNotNullParameter(function, "");
        if (check(function))
            return null;
        return getDescription();
    }

    @Override
    public String getDescription() {
        return errorMessage;
    }

    @Override
    public boolean check(FunctionDescriptor function) {
        Intrinsics.checkNotNullParameter(function, "");
        // Index 1 is read without a size check, so the function must declare at least two value
        // parameters.
        ValueParameterDescriptor secondParameter = (ValueParameterDescriptor) function.getValueParameters().get(1);
        ReflectionTypes.Companion reflectionTypes = ReflectionTypes.Companion;
        Intrinsics.checkNotNullExpressionValue(secondParameter, "");
        ModuleDescriptor module = DescriptorUtilsKt.getModule((DeclarationDescriptor) secondParameter);
        Intrinsics.checkNotNullParameter(module, "");
        // KProperty is looked up across the dependencies of the parameter's own module. If the
        // class is not found, propertyType stays null and the check returns false instead of
        // throwing.
        ClassDescriptor classInfo = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.kProperty);
        KotlinType propertyType;
        if (classInfo == null) {
            propertyType = null;
        } else {
            TypeAttributes attributes = TypeAttributes.Companion.getEmpty();
            List<TypeParameterDescriptor> typeParameters = classInfo.getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(typeParameters, "");
            // single requires KProperty to have exactly one type parameter. That parameter is
            // replaced by a star projection to form KProperty<*>.
            Object singleParameter = CollectionsKt.single(typeParameters);
            Intrinsics.checkNotNullExpressionValue(singleParameter, "");
            List arguments = Collections.singletonList(new StarProjectionImpl((TypeParameterDescriptor) singleParameter));
            Intrinsics.checkNotNullExpressionValue(arguments, "");
            propertyType = (KotlinType) KotlinTypeFactory.simpleNotNullType(attributes, classInfo, arguments);
        }
        if (propertyType != null) {
            KotlinType parameterType = secondParameter.getType();
            Intrinsics.checkNotNullExpressionValue(parameterType, "");
            Intrinsics.checkNotNullParameter(parameterType, "");
            // Nullability is stripped, so a parameter typed KProperty<*>? still passes.
            KotlinType normalizedType = TypeUtilsKt.makeNotNullable(parameterType);
            Intrinsics.checkNotNullExpressionValue(normalizedType, "");
            Intrinsics.checkNotNullParameter(propertyType, "");
            Intrinsics.checkNotNullParameter(normalizedType, "");
            // The direction of the subtype test matters. KProperty<*> must be a subtype of the
            // parameter type, so supertypes such as Any pass while narrower types such as
            // KMutableProperty<*> fail.
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(propertyType, normalizedType);
        }
        return false;
    }
}
