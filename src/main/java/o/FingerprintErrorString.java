/*
 * Builds a Java property descriptor from accessor functions. Container, modality, visibility and
 * source element come from memberSource, and the name comes from namedMember. Annotations are
 * always empty and the kind is always DECLARATION.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaPropertyDescriptor;

public final class FingerprintErrorString extends JavaPropertyDescriptor {
    public FingerprintErrorString(ClassDescriptor container, SimpleFunctionDescriptor memberSource, SimpleFunctionDescriptor setterSource, PropertyDescriptor namedMember) {
        // The property is marked var only when setterSource is non-null, so passing null makes it
        // read-only. memberSource and namedMember are dereferenced here, before the null checks
        // below. A null there therefore fails inside this call rather than at the named check.
        super((DeclarationDescriptor) container, Annotations.Companion.getEMPTY(), memberSource.getModality(), memberSource.getVisibility(), setterSource != null, namedMember.getName(), memberSource.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
        Intrinsics.checkNotNullParameter(container, "");
        Intrinsics.checkNotNullParameter(memberSource, "");
        Intrinsics.checkNotNullParameter(namedMember, "");
    }
}
