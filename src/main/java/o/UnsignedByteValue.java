/*
 * Kotlin constant for an unsigned byte: it resolves its type to the UByte class found across
 * module dependencies and renders itself as source text.
 */
package o;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.UnsignedValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class UnsignedByteValue extends UnsignedValueConstant<Byte> {
    public UnsignedByteValue(byte b) {
        super(Byte.valueOf(b));
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        ClassDescriptor classInfo = FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uByte);
        SimpleType type = classInfo != null ? classInfo.getDefaultType() : null;
        // If UByte cannot be found, the result is an error type of kind NOT_FOUND_UNSIGNED_TYPE
        // rather than null.
        return type == null ? (KotlinType) ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte") : (KotlinType) type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The stored byte is signed, so the printed number is its signed int value; e.g. byte -1
        // prints "-1.toUByte()" and 5 prints "5.toUByte()".
        sb.append(((Number) getValue()).intValue());
        sb.append(".toUByte()");
        return sb.toString();
    }
}
