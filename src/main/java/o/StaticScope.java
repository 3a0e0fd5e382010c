package o;

import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

/**
 * A scope with no receiver, whose signatures pass through unchanged and which adds no extra
 * members.
 */
public abstract class StaticScope extends ScopeBase {
    @Override
    protected final ReceiverParameter getReceiverParameter() {
        return null;
    }

    @Override
    protected final ScopeBase.SignatureData resolveSignature(SourceMethod sourceMethod, List<? extends TypeParameterDeclaration> typeParameters, TypeModel returnType, List<? extends ValueParameterDeclaration> valueParameters) {
        NullChecks.checkParameterNotNull(sourceMethod, "");
        NullChecks.checkParameterNotNull(typeParameters, "");
        NullChecks.checkParameterNotNull(returnType, "");
        NullChecks.checkParameterNotNull(valueParameters, "");
        // Signature keeps the given types and parameters, with no receiver, a false flag and no
        // errors.
        return new ScopeBase.SignatureData(returnType, null, valueParameters, typeParameters, false, (List) EmptyList.INSTANCE);
    }

    @Override
    protected void addExtraMembers(SimpleName name, Collection<MemberDeclaration> result) {
        NullChecks.checkParameterNotNull(name, "");
        NullChecks.checkParameterNotNull(result, "");
    }

    public StaticScope(ResolverContext context) {
        super(context);
        NullChecks.checkParameterNotNull(context, "");
    }
}
