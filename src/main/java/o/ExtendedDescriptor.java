/*
 * Extends Kotlin's callable member descriptor with flag queries, type substitution and a builder
 * for new descriptors. newCopyBuilder returns a Builder whose setters each return the builder, so
 * settings chain until build yields the descriptor. substitute takes a TypeSubstitutor and returns
 * another ExtendedDescriptor.
 */
package o;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface ExtendedDescriptor extends CallableMemberDescriptor {

    /**
     * The type parameter D fixes what build returns, and every setter returns the same builder
     * type so calls can chain.
     */
    public interface Builder<D extends ExtendedDescriptor> {
        D build();

        Builder<D> setAdditionalAnnotations(AnnotationSet annotationSet);

        Builder<D> setDispatchReceiverParameter(ReceiverParameter receiverParameter);

        Builder<D> setDropOriginalInContainingParts();

        Builder<D> setExtensionReceiverParameter(ReceiverParameter receiverParameter);

        Builder<D> setHiddenForResolutionEverywhereBesideSupercalls();

        Builder<D> setHiddenToOvercomeSignatureClash();

        Builder<D> setKind(CallableMemberDescriptor.Kind kind);

        Builder<D> setModality(Modality modality);

        Builder<D> setName(DescriptorName descriptorName);

        Builder<D> setNullable(boolean z);

        Builder<D> setOriginal(CallableMemberDescriptor callableMemberDescriptor);

        Builder<D> setOwner(DescriptorOwner descriptorOwner);

        Builder<D> setOwnerType(OwnerType ownerType);

        Builder<D> setPreserveSourceElement();

        Builder<D> setReturnType(TypeReference typeReference);

        Builder<D> setSignatureChange();

        Builder<D> setTypeArguments(List<TypeArgument> list);

        Builder<D> setTypeParameters(TypeParameterSet typeParameterSet);

        <V> Builder<D> setUserData(UserDataHolder.Key<V> key, V v);

        Builder<D> setValueParameters(List<ValueParameter> list);
    }

    /**
     * Redeclared so the returned collection holds ExtendedDescriptor values.
     */
    @Override
    Collection<? extends ExtendedDescriptor> ICustomTabsCallback$Default();

    ExtendedDescriptor originalDescriptor();

    boolean isActual();

    /**
     * The wildcard means callers only know that build yields some ExtendedDescriptor.
     */
    Builder<? extends ExtendedDescriptor> newCopyBuilder();

    boolean isDeclaration();

    boolean isExternal();

    boolean isFakeOverride();

    ExtendedDescriptor substitute(TypeSubstitutor typeSubstitutor);

    boolean isSuspend();

    /**
     * Redeclared here to return a TypeReference.
     */
    @Override
    TypeReference onPostMessage();

    ExtendedDescriptor initialDescriptor();

    boolean isInline();

    boolean isOperator();
}
