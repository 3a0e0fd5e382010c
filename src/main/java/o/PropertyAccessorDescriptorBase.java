/*
 * Base for Kotlin property accessor descriptors whose containing declaration, receivers and
 * overrides come from the owning PropertyDescriptorImpl passed to the constructor. Most capability
 * flags are fixed at false, and substitution and copying always throw
 * UnsupportedOperationException. Several getters return whatever the subclass's
 * getOriginalAccessor yields. Null checks on arguments and return values go through
 * reportInvalidArgument, which maps a numeric code to a formatted message and throws.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public abstract class PropertyAccessorDescriptorBase extends DeclarationDescriptorNonRootImpl
		implements DeclarationDescriptor {

	/**
	 * Unlike isExternal, isInline and kind, this flag is not final, so it can change after
	 * construction.
	 */
	public boolean isDefault;
	public final boolean isExternal;
	public final boolean isInline;
	private final CallableMemberDescriptor.Kind kind;

	public final Modality modality;
	/**
	 * Not final, so getVisibility reports whatever value is current, not necessarily the
	 * constructor's.
	 */
	public DescriptorVisibility visibility;
	/**
	 * Owning property; it supplies the containing declaration passed to super, the receiver
	 * parameters and the overridden descriptors read below.
	 */
	public final PropertyDescriptorImpl correspondingProperty;

	/**
	 * Subclasses supply the accessor that getGetter, getSetter, getDispatchReceiver, getOriginal
	 * and getCorrespondingVariable all return.
	 */
	public abstract DeclarationDescriptor getOriginalAccessor();

	@Override
	public PropertyGetterDescriptor getGetter() {
		return getOriginalAccessor();
	}

	@Override
	public PropertySetterDescriptor getSetter() {
		return getOriginalAccessor();
	}

	@Override
	public DeclarationContainer getDispatchReceiver() {
		return getOriginalAccessor();
	}

	/**
	 * Accessors here are never const, hidden, suspend, expect or actual, whatever the owning
	 * property declares.
	 */
	@Override
	public final boolean isConst() {
		return false;
	}

	@Override
	public final boolean isExternal() {
		return this.isExternal;
	}

	@Override
	public final boolean isHidden() {
		return false;
	}

	@Override
	public final boolean isSuspend() {
		return false;
	}

	@Override
	public final boolean isExpect() {
		return false;
	}

	@Override
	public final boolean isActual() {
		return false;
	}

	@Override
	public final boolean isExternalDeclaration() {
		return false;
	}

	/**
	 * A null substitutor throws IllegalArgumentException via code 7, whose message names parameter
	 * substitutor of method substitute. Any other substitutor hits UnsupportedOperationException,
	 * so this method never returns.
	 */
	@Override
	public final PropertyAccessorDescriptor substitute(TypeSubstitutor substitutor) {
		if (substitutor == null) {
			reportInvalidArgument(7);
		}
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns null for every visitor without calling any visitor method.
	 */
	@Override
	public final <V> V accept(PropertySetterDescriptor.DeclarationDescriptorVisitor<V> visitor) {
		return null;
	}

	@Override
	public CallableMemberDescriptor getOriginal() {
		return getOriginalAccessor();
	}

	@Override
	public PropertyDescriptor getCorrespondingVariable() {
		return getOriginalAccessor();
	}

	/**
	 * Only validates the argument; a non-null collection is not stored.
	 * collectOverriddenDescriptors reads overrides from the owning property.
	 */
	@Override
	public final void setOverriddenDescriptors(
			Collection<? extends CallableMemberDescriptor> overriddenDescriptors) {
		if (overriddenDescriptors == null) {
			reportInvalidArgument(15);
		}
	}

	/**
	 * Each null among modality, visibility, correspondingProperty, annotations, name and source
	 * throws IllegalArgumentException, with codes 0 to 5 naming the constructor as <init>. The
	 * checks come before super because super dereferences correspondingProperty, so a null would
	 * otherwise surface as NullPointerException. kind is not checked here.
	 */
	public PropertyAccessorDescriptorBase(Modality modality,
			DescriptorVisibility visibility,
			PropertyDescriptorImpl correspondingProperty, Annotations annotations,
			Name name, boolean isDefault,
			boolean isExternal, boolean isInline,
			CallableMemberDescriptor.Kind kind,
			SourceElement source) {
		if (modality == null) {
			reportInvalidArgument(0);
		}
		if (visibility == null) {
			reportInvalidArgument(1);
		}
		if (correspondingProperty == null) {
			reportInvalidArgument(2);
		}
		if (annotations == null) {
			reportInvalidArgument(3);
		}
		if (name == null) {
			reportInvalidArgument(4);
		}
		if (source == null) {
			reportInvalidArgument(5);
		}
		// The accessor takes the property's containing declaration, so it sits beside the
		// property.
		super(correspondingProperty.getContainingDeclaration(), annotations, name, source);
		this.modality = modality;
		this.visibility = visibility;
		this.correspondingProperty = correspondingProperty;
		this.isDefault = isDefault;
		this.isExternal = isExternal;
		this.isInline = isInline;
		this.kind = kind;
	}

	@Override
	public final PropertyDescriptor substituteProperty(TypeSubstitutor substitutor) {
		if (substitutor == null) {
			reportInvalidArgument(7);
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean isInfix() {
		return false;
	}

	@Override
	public final boolean isOperator() {
		return false;
	}

	@Override
  public final List<TypeParameterDescriptor> getTypeParameters() {
    // Collections.emptyList never returns null, so the code-8 check cannot fire and accessors
    // always report no type parameters.
    List<TypeParameterDescriptor> list = Collections.emptyList();
    if (list == null) {
      reportInvalidArgument(8);
    }
    return list;
  }

	@Override
	public final boolean isTailrec() {
		return false;
	}

	@Override
	public final Modality getModality() {
		// Copied to a local so the check and the return see the same value. A null modality throws
		// IllegalStateException via code 9, naming getModality.
		Modality modality = this.modality;
		if (modality == null) {
			reportInvalidArgument(9);
		}
		return modality;
	}

	@Override
	public final DescriptorVisibility getVisibility() {
		DescriptorVisibility visibility = this.visibility;
		if (visibility == null) {
			reportInvalidArgument(10);
		}
		return visibility;
	}

	@Override
	public final PropertyDescriptorImpl getCorrespondingProperty() {
		PropertyDescriptorImpl correspondingProperty = this.correspondingProperty;
		if (correspondingProperty == null) {
			reportInvalidArgument(12);
		}
		return correspondingProperty;
	}

	@Override
	public final CallableMemberDescriptor.Kind getKind() {
		// The constructor does not check kind, so a null kind is first reported here: code 6 gives
		// "@NotNull method …PropertyAccessorDescriptorImpl.getKind must not return null".
		CallableMemberDescriptor.Kind kind = this.kind;
		if (kind == null) {
			reportInvalidArgument(6);
		}
		return kind;
	}

	@Override
	public final boolean isDefault() {
		return this.isDefault;
	}

	@Override
	public final boolean isInline() {
		return this.isInline;
	}

	@Override
	public final List<ReceiverParameterDescriptor> getContextReceiverParameters() {
		// Context receivers come straight from the owning property; a null list from it throws
		// IllegalStateException via code 13.
		PropertyDescriptorImpl correspondingProperty = this.correspondingProperty;
		if (correspondingProperty == null) {
			reportInvalidArgument(12);
		}
		List<ReceiverParameterDescriptor> list = correspondingProperty.getContextReceiverParameters();
		if (list == null) {
			reportInvalidArgument(13);
		}
		return list;
	}

	@Override
	public final ReceiverParameterDescriptor getDispatchReceiverParameter() {
		PropertyDescriptorImpl correspondingProperty = this.correspondingProperty;
		if (correspondingProperty == null) {
			reportInvalidArgument(12);
		}
		// Passed through unchecked, so a property without a dispatch receiver yields null.
		return correspondingProperty.getDispatchReceiverParameter();
	}

	@Override
	public final ReceiverParameterDescriptor getExtensionReceiverParameter() {
		PropertyDescriptorImpl correspondingProperty = this.correspondingProperty;
		if (correspondingProperty == null) {
			reportInvalidArgument(12);
		}
		return correspondingProperty.getExtensionReceiverParameter();
	}

	@Override
	public final PropertyDescriptor.CopyBuilder<? extends PropertyDescriptor> newCopyBuilder() {
		// Both this and copy throw on every call, whatever arguments copy receives.
		throw new UnsupportedOperationException("Accessors must be copied by the corresponding property");
	}

	/**
	 * Walks the owning property's overridden descriptors, taking getOriginal when default_ is true
	 * and getOriginalDescriptor otherwise, and skips nulls. For example, two overrides where the
	 * second yields null give a one-element list; no overrides give an empty ArrayList.
	 */
	protected final Collection<DeclarationDescriptor> collectOverriddenDescriptors(boolean default_) {
		Collection collection = new ArrayList(0);
		PropertyDescriptorImpl correspondingProperty = this.correspondingProperty;
		if (correspondingProperty == null) {
			reportInvalidArgument(12);
		}
		for (PropertyDescriptorImpl originalDescriptor : correspondingProperty.getOverriddenDescriptors()) {
			Object object;
			if (default_) {
				object = originalDescriptor.getOriginal();
			} else {
				object = originalDescriptor.getOriginalDescriptor();
			}
			if (object != null) {
				collection.add(object);
			}
		}
		return collection;
	}

	/**
	 * Starts null and is returned as is by getOriginalProperty; being public and non-final, it is
	 * set directly by other code.
	 */
	public PropertyDescriptor originalProperty = null;

	@Override
	public final PropertyDescriptor getOriginalProperty() {
		return this.originalProperty;
	}

	@Override
	public final CallableMemberDescriptor copy(DeclarationContainer owner, Modality modality,
			DescriptorVisibility descriptorVisibility, CallableMemberDescriptor.Kind kind) {
		throw new UnsupportedOperationException(
				"Accessors must be copied by the corresponding property");
	}

	// Throws the error for a null @NotNull argument (IllegalArgumentException) or return value (IllegalStateException)
	public static void reportInvalidArgument(int i) {
		// Codes 6 and 8 to 14 mark a null return value and use a two-placeholder message (class,
		// method). Every other code marks a null argument and uses three placeholders (parameter,
		// class, method).
		String format;
		switch (i) {
			case 6:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				format = "@NotNull method %s.%s must not return null";
				break;
			default:
				format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
				break;
		}
		int size;
		switch (i) {
			case 6:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				size = 2;
				break;
			default:
				size = 3;
				break;
		}
		// Sized to match the placeholders in format: two slots for return codes, three for
		// argument codes.
		Object[] args = new Object[size];
		// First slot holds the parameter name for argument codes or the class path for return
		// codes. Code 0 falls to the default, which names modality.
		switch (i) {
			case 1:
				args[0] = "visibility";
				break;
			case 2:
				args[0] = "correspondingProperty";
				break;
			case 3:
				args[0] = "annotations";
				break;
			case 4:
				args[0] = "name";
				break;
			case 5:
				args[0] = "source";
				break;
			case 6:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyAccessorDescriptorImpl";
				break;
			case 7:
				args[0] = "substitutor";
				break;
			case 15:
				args[0] = "overriddenDescriptors";
				break;
			default:
				args[0] = "modality";
				break;
		}
		// Second slot holds the method name for return codes and the class path for argument
		// codes.
		switch (i) {
			case 6:
				args[1] = "getKind";
				break;
			case 8:
				args[1] = "getTypeParameters";
				break;
			case 9:
				args[1] = "getModality";
				break;
			case 10:
				args[1] = "getVisibility";
				break;
			case 11:
				args[1] = "getCorrespondingVariable";
				break;
			case 12:
				args[1] = "getCorrespondingProperty";
				break;
			case 13:
				args[1] = "getContextReceiverParameters";
				break;
			case 14:
				args[1] = "getOverriddenDescriptors";
				break;
			default:
				args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyAccessorDescriptorImpl";
				break;
		}
		// Third slot is filled only for argument codes: substitute for 7, setOverriddenDescriptors
		// for 15, and <init> for 0 to 5.
		switch (i) {
			case 6:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				break;
			case 7:
				args[2] = "substitute";
				break;
			case 15:
				args[2] = "setOverriddenDescriptors";
				break;
			default:
				args[2] = "<init>";
				break;
		}
		// For example, code 4 gives "Argument for @NotNull parameter 'name' of
		// …PropertyAccessorDescriptorImpl.<init> must not be null". Code 10 gives "@NotNull method
		// …PropertyAccessorDescriptorImpl.getVisibility must not return null".
		String message = String.format(format, args);
		RuntimeException e;
		switch (i) {
			case 6:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
				e = new IllegalStateException(message);
				break;
			default:
				e = new IllegalArgumentException(message);
				break;
		}
		// Always throws, so no caller continues past a failed check.
		throw e;
	}

}
