/*
 * Describes one enum constant: resolve lists the entries of the constant's enum class, and getTask
 * wraps the constant's name.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class EnumDescriptor extends DescriptorBase implements NamedDescriptor {
    private final Enum<?> enumValue;

    public EnumDescriptor(Task task, Enum<?> enumValue) {
        super(task, (byte) 0);
        Intrinsics.checkNotNullParameter(enumValue, "");
        this.enumValue = enumValue;
    }

    @Override
    public final EntriesResult resolve() {
        Class<?> cls;
        Class<?> clazz = this.enumValue.getClass();
        // A constant with its own body is an instance of an anonymous subclass, for which isEnum
        // is false, so the enclosing enum class is used instead.
        if (clazz.isEnum()) {
            cls = clazz;
        } else {
            cls = clazz.getEnclosingClass();
        }
        Intrinsics.checkNotNullExpressionValue(cls, "");
        return ClassSupport.entriesOf(cls);
    }

    @Override
    public final Task getTask() {
        String name = this.enumValue.name();
        return Task.of(name);
    }
}
