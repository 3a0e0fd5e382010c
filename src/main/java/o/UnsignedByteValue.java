package o;

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class UnsignedByteValue extends ValueHolder<Byte> {
    public UnsignedByteValue(byte b) {
        super(Byte.valueOf(b));
    }

    @Override
    public final TypeInfo getType(ModuleInfo module) {
        ClassInfo classInfo = ClassLookup.find(module, KnownClassIds.unsignedTypes.uByte);
        SimpleTypeInfo type = classInfo != null ? classInfo.toType() : null;
        return type == null ? (TypeInfo) ErrorTypes.create(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte") : (TypeInfo) type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // intValue keeps the sign, so byte -1 prints as "-1.toUByte()", not as 255.
        sb.append(((Number) value()).intValue());
        sb.append(".toUByte()");
        return sb.toString();
    }
}
