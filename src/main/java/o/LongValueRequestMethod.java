/*
 * Holds a long constant that the Kotlin reflection model treats as an unsigned 64-bit value:
 * getType resolves the ULong class visible from a module, and toString prints the stored number.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UnsignedValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class LongValueRequestMethod extends UnsignedValueConstant<Long> {
    public LongValueRequestMethod(long j) {
        super(Long.valueOf(j));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor moduleContext) {
        Intrinsics.checkNotNullParameter(moduleContext, "");
        // Searches the module and its dependencies for the standard ULong class; a null result
        // means the module cannot see it.
        ClassDescriptor classEntry = FindClassInModuleKt.findClassAcrossModuleDependencies(moduleContext, StandardNames.FqNames.uLong);
        SimpleType typeRef = classEntry != null ? classEntry.getDefaultType() : null;
        if (typeRef == null) {
            // When ULong cannot be resolved, an error type is returned in place of null, so
            // callers still get a KotlinType.
            return (KotlinType) ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "ULong");
        }
        return (KotlinType) typeRef;
    }

    @Override
    public final String toString() {
        // Uses the signed decimal form of the stored long; for example, a stored -1 prints as
        // "-1".
        return ((Number) getValue()).longValue() + "";
    }
}
