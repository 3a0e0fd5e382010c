package o;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class LongValueRequestMethod extends ValueConstant<Long> {
    public LongValueRequestMethod(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final ResolvedType resolveType(ModuleContext moduleContext) {
        ParamChecks.check(moduleContext, "");
        ClassEntry classEntry = ClassLookup.find(moduleContext, NameConstants.names.uLong);
        TypeRef typeRef = classEntry != null ? classEntry.getDefaultType() : null;
        if (typeRef == null) {
            return (ResolvedType) ErrorTypes.create(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong");
        }
        return (ResolvedType) typeRef;
    }

    @Override
    public final String toString() {
        return ((Number) getValue()).longValue() + "";
    }
}
