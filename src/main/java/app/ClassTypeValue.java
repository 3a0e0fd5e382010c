package app;

public final class ClassTypeValue
implements TypeProvider,
ClassInfoProvider {
    public final ClassInfo constants;

    public ClassTypeValue(ClassInfo classInfo) {
        RuntimeChecks.checkParameterNotNull(classInfo, "");
        this.constants = classInfo;
    }

    @Override
    public final ClassInfo getClassInfo() {
        return this.constants;
    }

    @Override
    public final ResolvedType getResolvedType() {
        SimpleTypeInfo defaultType = this.constants.getDefaultType();
        RuntimeChecks.checkExpressionNotNull(defaultType, "");
        return (ResolvedType) defaultType;
    }

    @Override
    public final boolean equals(Object object) {
        ClassInfo classInfo = this.constants;
        ClassTypeValue other = object instanceof ClassTypeValue ? (ClassTypeValue) object : null;
        return RuntimeChecks.areEqual(classInfo, other != null ? other.constants : null);
    }

    @Override
    public final int hashCode() {
        return this.constants.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Class{");
        SimpleTypeInfo defaultType = this.constants.getDefaultType();
        RuntimeChecks.checkExpressionNotNull(defaultType, "");
        stringBuilder.append(defaultType);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
