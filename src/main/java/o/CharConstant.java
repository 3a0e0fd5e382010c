/*
 * Compile-time char constant that resolves to the module's built-in char type and prints itself as
 * a unicode escape followed by a readable form.
 */
package o;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class CharConstant extends IntegerValueConstant<Character> {
    public CharConstant(char c) {
        super(c);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor typeModule) {
        Intrinsics.checkNotNullParameter(typeModule, "");
        KotlinBuiltIns builtIns = typeModule.getBuiltIns();
        PrimitiveType primitiveType = PrimitiveType.CHAR;
        // The built-ins' primitive type for the char type name, its default type.
        SimpleType defaultType = builtIns.getPrimitiveKotlinType(primitiveType);
        Intrinsics.checkNotNullExpressionValue(defaultType, "");
        return (KotlinType) defaultType;
    }

    @Override
    public final String toString() {
        Object[] objArr = new Object[2];
        // i stays 0 for unassigned characters (type 0), which therefore print as "?".
        int i = 0;
        objArr[0] = Integer.valueOf(getValue().charValue());
        char charValue = getValue().charValue();
        String valueOf;
        if (charValue == 8) {
            valueOf = "\\b";
        } else if (charValue == 9) {
            valueOf = "\\t";
        } else if (charValue == 10) {
            valueOf = "\\n";
        } else if (charValue == 12) {
            valueOf = "\\f";
        } else if (charValue == 13) {
            valueOf = "\\r";
        } else {
            // Character.getType returns categories such as LINE_SEPARATOR (13),
            // PARAGRAPH_SEPARATOR (14), CONTROL (15), FORMAT (16), PRIVATE_USE (18) and SURROGATE
            // (19).
            byte type = (byte) Character.getType(charValue);
            String str = "?";
            if (type != 0) {
                // Those six categories are treated as unprintable and fall to "?", while every
                // other assigned character prints as itself.
                i = (type == 13 || type == 14 || type == 15 || type == 16 || type == 18 || type == 19) ? 0 : 1;
            }
            if (i != 0) {
                valueOf = String.valueOf(charValue);
            } else {
                valueOf = str;
            }
        }
        objArr[1] = valueOf;
        String format = String.format("\\u%04X ('%s')", Arrays.copyOf(objArr, 2));
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }
}
