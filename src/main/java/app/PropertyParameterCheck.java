package app;

import java.util.Collections;
import java.util.List;

final class PropertyParameterCheck implements DescriptorCheck {
    public static final PropertyParameterCheck INSTANCE;
    private static final String errorMessage;

    static {
        INSTANCE = new PropertyParameterCheck();
        errorMessage = "second parameter must be of type KProperty<*> or its supertype";
    }

    private PropertyParameterCheck() {
    }

    @Override
    public String describeFailure(FunctionSignature function) {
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
    public boolean check(FunctionSignature function) {
        RuntimeChecks.checkParameterNotNull(function, "");
        ValueParameter secondParameter = (ValueParameter) function.getValueParameters().get(1);
        ReflectionTypes.Companion reflectionTypes = ReflectionTypes.COMPANION;
        RuntimeChecks.checkExpressionNotNull(secondParameter, "");
        ModuleScope module = DescriptorLookup.findModule((Declaration) secondParameter);
        RuntimeChecks.checkParameterNotNull(module, "");
        ClassInfo classInfo = ClassLookup.findClass(module, KnownNames.reflect.kProperty);
        ResolvedType propertyType;
        if (classInfo == null) {
            propertyType = null;
        } else {
            TypeAttributes attributes = TypeAttributes.Companion.empty();
            List<TypeParameterInfo> typeParameters = classInfo.getTypeConstructor().getParameters();
            RuntimeChecks.checkExpressionNotNull(typeParameters, "");
            Object singleParameter = ListUtils.single(typeParameters);
            RuntimeChecks.checkExpressionNotNull(singleParameter, "");
            List arguments = Collections.singletonList(new ParameterProjection((TypeParameterInfo) singleParameter));
            RuntimeChecks.checkExpressionNotNull(arguments, "");
            propertyType = (ResolvedType) TypeFactory.createSimpleType(attributes, classInfo, arguments);
        }
        if (propertyType != null) {
            ResolvedType parameterType = secondParameter.getType();
            RuntimeChecks.checkExpressionNotNull(parameterType, "");
            RuntimeChecks.checkParameterNotNull(parameterType, "");
            ResolvedType normalizedType = TypeUtils.normalize(parameterType);
            RuntimeChecks.checkExpressionNotNull(normalizedType, "");
            RuntimeChecks.checkParameterNotNull(propertyType, "");
            RuntimeChecks.checkParameterNotNull(normalizedType, "");
            return TypeChecker.DEFAULT.isSubtypeOf(propertyType, normalizedType);
        }
        return false;
    }
}
