package app;

import java.util.Collections;
import java.util.List;

import common.RuntimeChecks;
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
    private static final String errorMessage;

    static {
        INSTANCE = new PropertyParameterCheck();
        errorMessage = "second parameter must be of type KProperty<*> or its supertype";
    }

    private PropertyParameterCheck() {
    }

    @Override
    public String invoke(FunctionDescriptor function) {
        RuntimeChecks.checkParameterNotNull(function, "");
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
        RuntimeChecks.checkParameterNotNull(function, "");
        ValueParameterDescriptor secondParameter = (ValueParameterDescriptor) function.getValueParameters().get(1);
        ReflectionTypes.Companion reflectionTypes = ReflectionTypes.Companion;
        RuntimeChecks.checkExpressionNotNull(secondParameter, "");
        ModuleDescriptor module = DescriptorUtilsKt.getModule((DeclarationDescriptor) secondParameter);
        RuntimeChecks.checkParameterNotNull(module, "");
        ClassDescriptor classInfo = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.kProperty);
        KotlinType propertyType;
        if (classInfo == null) {
            propertyType = null;
        } else {
            TypeAttributes attributes = TypeAttributes.Companion.getEmpty();
            List<TypeParameterDescriptor> typeParameters = classInfo.getTypeConstructor().getParameters();
            RuntimeChecks.checkExpressionNotNull(typeParameters, "");
            Object singleParameter = CollectionsKt.single(typeParameters);
            RuntimeChecks.checkExpressionNotNull(singleParameter, "");
            List arguments = Collections.singletonList(new StarProjectionImpl((TypeParameterDescriptor) singleParameter));
            RuntimeChecks.checkExpressionNotNull(arguments, "");
            propertyType = (KotlinType) KotlinTypeFactory.simpleNotNullType(attributes, classInfo, arguments);
        }
        if (propertyType != null) {
            KotlinType parameterType = secondParameter.getType();
            RuntimeChecks.checkExpressionNotNull(parameterType, "");
            RuntimeChecks.checkParameterNotNull(parameterType, "");
            KotlinType normalizedType = TypeUtilsKt.makeNotNullable(parameterType);
            RuntimeChecks.checkExpressionNotNull(normalizedType, "");
            RuntimeChecks.checkParameterNotNull(propertyType, "");
            RuntimeChecks.checkParameterNotNull(normalizedType, "");
            return KotlinTypeChecker.DEFAULT.isSubtypeOf(propertyType, normalizedType);
        }
        return false;
    }
}
