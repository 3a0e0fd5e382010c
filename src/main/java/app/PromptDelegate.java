/*
 * Property declaration for an erroneous property. The constructor builds one property model inside
 * the error class: open, public, with a special name from the error property's debug text, and
 * with its type set to the error type. Every interface method then reads from that model or
 * forwards to it. Getters for kind, modality, name, type and visibility pass a null value to a
 * reportNull call before returning it. The model is the only state, and setOverriddenProperties is
 * the only method here that writes to it.
 */
package app;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;

public final class PromptDelegate implements PropertyDeclaration
{
    /**
     * Created once in the constructor and never replaced, since the field is final.
     */
    private final PropertyModel prompt;
    
    public PromptDelegate() {
        final PropertyModel property = PropertyModel.create((Declaration) ErrorDescriptors.errorClass(),
                AnnotationsModel.Companion.getEmpty(), Modality.OPEN, Visibilities.PUBLIC,
                DeclarationName.special(ErrorEntity.ERROR_PROPERTY.getDebugText()),
                CallableMemberDescriptor.Kind.DECLARATION, SourceLocation.NONE);
        // Sets the error type on the new model before it is stored; the remaining arguments are
        // empty lists and nulls.
        property.setType(ErrorDescriptors.errorType(), (List) EmptyList.INSTANCE, null, null, (List) EmptyList.INSTANCE);
        this.prompt = property;
    }
    
    @Override
    public final Declaration reset() {
        return (Declaration)this.prompt.getOriginal();
    }
    
    @Override
    public final CallableDeclaration getOriginalCallable() {
        return (CallableDeclaration)this.prompt.getOriginal();
    }
    
    @Override
    public final SubstitutableDeclaration substituteDeclaration(final TypeSubstitutor typeSubstitutor) {
        NullChecks.checkParameter(typeSubstitutor, "");
        return (SubstitutableDeclaration)this.prompt.substitute(typeSubstitutor);
    }
    
    @Override
    public final CallableMemberDescriptor getOriginalMember() {
        return (CallableMemberDescriptor)this.prompt.getOriginal();
    }
    
    @Override
    public final <R, D> R accept(final DeclarationVisitor<R, D> visitor, final D data) {
        // The visitor is given the wrapped model, not this delegate, as the property being
        // visited.
        return visitor.visitProperty(this.prompt, data);
    }
    
    @Override
    public final FieldDeclaration getBackingField() {
        // The backing field, delegate field, receiver parameters, getter and setter are read
        // directly from the model with no null check, unlike kind or name.
        return this.prompt.backingField;
    }
    
    @Override
    public final List<ReceiverParameter> getContextReceiverParameters() {
        final List<ReceiverParameter> contextReceiverParameters = this.prompt.contextReceiverParameters;
        if (contextReceiverParameters == null) {
            PropertyModel.reportNull(22);
        }
        return contextReceiverParameters;
    }
    
    @Override
    public final FieldDeclaration getDelegateField() {
        return this.prompt.delegateField;
    }
    
    @Override
    public final ReceiverParameter getDispatchReceiverParameter() {
        return this.prompt.dispatchReceiverParameter;
    }
    
    @Override
    public final ReceiverParameter getExtensionReceiverParameter() {
        return this.prompt.extensionReceiverParameter;
    }
    
    @Override
    public final PropertyGetter getGetter() {
        return (PropertyGetter)this.prompt.getter;
    }
    
    @Override
    public final CallableMemberDescriptor.Kind getKind() {
        final CallableMemberDescriptor.Kind kind = this.prompt.kind;
        if (kind == null) {
            PropertyModel.reportNull(39);
        }
        return kind;
    }
    
    @Override
    public final Modality getModality() {
        final Modality modality = this.prompt.modality;
        if (modality == null) {
            PropertyModel.reportNull(24);
        }
        return modality;
    }
    
    @Override
    public final DeclarationName getName() {
        final DeclarationName name = this.prompt.name;
        if (name == null) {
            NamedMemberBase.reportNull(2);
        }
        return name;
    }
    
    @Override
    public final PropertySetter getSetter() {
        return this.prompt.setter;
    }
    
    @Override
    public final TypeModel getType() {
        final TypeModel type = this.prompt.type;
        if (type == null) {
            ValueDeclarationBase.reportNull(4);
        }
        return type;
    }
    
    @Override
    public final List<TypeParameterDeclaration> getTypeParameters() {
        // Always returns an empty list, whatever the model holds.
        final List<TypeParameterDeclaration> emptyList = Collections.emptyList();
        if (emptyList == null) {
            ValueDeclarationBase.reportNull(6);
        }
        return emptyList;
    }
    
    @Override
    public final DeclarationVisibility getVisibility() {
        final DeclarationVisibility visibility = this.prompt.visibility;
        if (visibility == null) {
            PropertyModel.reportNull(25);
        }
        return visibility;
    }
    
    @Override
    public final boolean isVar() {
        return this.prompt.isVar;
    }
    
    @Override
    public final boolean isLateInit() {
        return this.prompt.isLateInit;
    }
    
    @Override
    public final boolean isConst() {
        return this.prompt.isConst;
    }
    
    @Override
    public final boolean isExpect() {
        return this.prompt.isExpect;
    }
    
    @Override
    public final boolean isActual() {
        return this.prompt.isActual;
    }
    
    @Override
    public final void setOverriddenProperties(final Collection<? extends CallableMemberDescriptor> collection) {
        NullChecks.checkParameter(collection, "");
        final PropertyModel prompt = this.prompt;
        if (collection == null) {
            PropertyModel.reportNull(40);
        }
        // The caller's collection is stored directly in the model's field after an unchecked cast
        // to property declarations; a null is reported first and then stored.
        prompt.overriddenProperties = (Collection<? extends PropertyDeclaration>)collection;
    }
    
    @Override
    public final Collection<? extends PropertyDeclaration> getOverriddenProperties() {
        return this.prompt.getOverriddenProperties();
    }
    
    @Override
    public final boolean isExternal() {
        return this.prompt.isExternal();
    }
    
    @Override
    public final TypeModel getRequestMethod() {
        return this.prompt.getRequestMethod();
    }
    
    @Override
    public final SourceLocation getSource() {
        return this.prompt.getSource();
    }
    
    @Override
    public final CallableMemberDescriptor copy(final Declaration declaration, final Modality modality, final DeclarationVisibility visibility, final CallableMemberDescriptor.Kind kind) {
        // The model makes the copy, with false as the final argument, and the result is the
        // model's copy rather than a new delegate.
        return (CallableMemberDescriptor)this.prompt.doCopy(declaration, modality, visibility, kind, false);
    }
    
    @Override
    public final <V> V getUserData(final CallableDeclaration.DataKey<V> key) {
        return this.prompt.getUserData(key);
    }
    
    @Override
    public final AnnotationsModel getAnnotations() {
        final AnnotationsModel annotations = this.prompt.getAnnotations();
        // Annotations are checked to be non-null before they are returned.
        NullChecks.checkValue(annotations, "");
        return annotations;
    }
    
    @Override
    public final PropertyDeclaration getOriginal() {
        return this.prompt.getOriginal();
    }
    
    @Override
    public final PropertyDeclaration substitute(final TypeSubstitutor typeSubstitutor) {
        NullChecks.checkParameter(typeSubstitutor, "");
        return this.prompt.substitute(typeSubstitutor);
    }
    
    @Override
    public final List<ValueParameterDeclaration> getValueParameters() {
        return this.prompt.getValueParameters();
    }
    
    @Override
    public final Declaration getContainingDeclaration() {
        return this.prompt.getContainingDeclaration();
    }
    
    @Override
    public final boolean isDelegated() {
        return this.prompt.isDelegated();
    }
    
    @Override
    public final boolean isSetterProjectedOut() {
        // This and the remaining methods delegate to the model's own methods without any extra
        // checks.
        return this.prompt.isSetterProjectedOut();
    }
    
    @Override
    public final List<PropertyAccessor> getAccessors() {
        return this.prompt.getAccessors();
    }
    
    @Override
    public final ConstantValueModel<?> getCompileTimeInitializer() {
        return this.prompt.getCompileTimeInitializer();
    }
}
