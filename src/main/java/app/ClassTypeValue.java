/*
 * Presents a Kotlin class descriptor as an implicit this-class receiver. Its type is the class's
 * default type, and two instances are equal exactly when their descriptors are equal.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ThisClassReceiver;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ClassTypeValue
implements ImplicitReceiver,
ThisClassReceiver {
    /**
     * The constructor sets this descriptor once, and every method reads it, including equality and
     * hashing.
     */
    public final ClassDescriptor constants;

    public ClassTypeValue(ClassDescriptor classInfo) {
        Intrinsics.checkNotNullParameter(classInfo, "");
        this.constants = classInfo;
    }

    @Override
    public final ClassDescriptor getClassDescriptor() {
        return this.constants;
    }

    @Override
    public final KotlinType getType() {
        SimpleType defaultType = this.constants.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "");
        return (KotlinType) defaultType;
    }

    @Override
    public final boolean equals(Object object) {
        ClassDescriptor classInfo = this.constants;
        // An argument that is not a ClassTypeValue becomes null. areEqual then compares a
        // descriptor the constructor proved non-null against null, which gives false.
        ClassTypeValue other = object instanceof ClassTypeValue ? (ClassTypeValue) object : null;
        return Intrinsics.areEqual(classInfo, other != null ? other.constants : null);
    }

    @Override
    public final int hashCode() {
        return this.constants.hashCode();
    }

    @Override
    public final String toString() {
        // Wraps the default type in Class{...}, so a descriptor whose default type prints as Foo
        // gives Class{Foo}.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Class{");
        SimpleType defaultType = this.constants.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "");
        stringBuilder.append(defaultType);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
