package o;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class FingerprintErrorString extends MemberDescriptorBase {
    public FingerprintErrorString(DeclarationContainer container, MemberSource memberSource, MemberSource setterSource, NamedMember namedMember) {
        // A non-null setter source makes the member mutable. Annotations start empty.
        super((DeclarationNode) container, DeclarationAnnotations.Companion.empty(), memberSource.getModality(), memberSource.getVisibility(), setterSource != null, namedMember.getName(), memberSource.getSourceElement(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
        // A null memberSource or namedMember already fails inside the super call, before these
        // checks run.
        RuntimeChecks.checkParameterNotNull(container, "");
        RuntimeChecks.checkParameterNotNull(memberSource, "");
        RuntimeChecks.checkParameterNotNull(namedMember, "");
    }
}
