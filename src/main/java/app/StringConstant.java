/*
 * Compile-time constant that holds a non-null String value. Its Kotlin type is the module's
 * built-in String type, and it prints as a double-quoted literal.
 */
package app;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.jvm.internal.Intrinsics;

public final class StringConstant extends ConstantValue<String> {
    public StringConstant(String value) {
        super(value);
        // The null check runs after super(value), so a null value is passed to the base class
        // before this constructor throws.
        Intrinsics.checkNotNullParameter(value, "");
    }

    @Override
    public final KotlinType getType(ModuleDescriptor module) {
        Intrinsics.checkNotNullParameter(module, "");
        // The type is the module's built-in String type.
        SimpleType type = module.getBuiltIns().getStringType();
        Intrinsics.checkNotNullExpressionValue(type, "");
        return (KotlinType) type;
    }

    @Override
    public final String toString() {
        // Wraps the raw value in double quotes without escaping, so abc prints as "abc" and a
        // value with an inner quote prints that quote as is.
        return new StringBuilder().append('\"').append(getValue()).append('\"').toString();
    }
}
