/*
 * Builds Kotlin reflection error types, error type constructors and error scopes, and holds a few
 * shared error constants that the static initializer makes once. Type creation runs from
 * createType to createTypeWithArguments, which makes a new ErrorTypeConstructor. It then goes to
 * buildType, which wraps that constructor in an ERROR_TYPE_SCOPE scope and an ErrorType. Every
 * entry point copies its string varargs before passing them on. isUnknown and
 * isUninferredTypeVariable test descriptors and types against these error forms.
 */
package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorClassDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorPropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScope;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.error.ThrowingScope;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

public final class PromptConstants {
    public static final PromptConstants INSTANCE;
    /**
     * Shared error module; isUnknown compares against this exact instance.
     */
    private static final ModuleDescriptor UNKNOWN_CLASS_FRAGMENT;
    /**
     * Shared error class descriptor named by the formatted unknown-class text; isUnknown treats
     * it, and anything directly inside it, as unknown.
     */
    private static final ErrorClassDescriptor UNKNOWN_CLASS_HELPER;
    private static final KotlinType CYCLIC_SUPERTYPES_TYPE;
    private static final KotlinType ERROR_PROPERTY_TYPE;
    private static final Set<PropertyDescriptor> SINGLE_SET;

    static {
        INSTANCE = new PromptConstants();
        UNKNOWN_CLASS_FRAGMENT = (ModuleDescriptor) ErrorModuleDescriptor.INSTANCE;
        // Fills the error-class debug text with "unknown class"; copyOf with length 1 just passes
        // that one argument.
        final String format = String.format(ErrorEntity.ERROR_CLASS.getDebugText(), Arrays.copyOf(new Object[] { "unknown class" }, 1));
        Intrinsics.checkNotNullExpressionValue(format, "");
        // The formatted text becomes a special name, which names the shared unknown class
        // descriptor.
        final Name task = Name.special(format);
        Intrinsics.checkNotNullExpressionValue(task, "");
        UNKNOWN_CLASS_HELPER = new ErrorClassDescriptor(task);
        final ErrorTypeKind cyclicKind = ErrorTypeKind.CYCLIC_SUPERTYPES;
        // No debug arguments are given, so the type built below carries an empty argument array.
        final String[] array = new String[0];
        Intrinsics.checkNotNullParameter(cyclicKind, "");
        Intrinsics.checkNotNullParameter(array, "");
        // Built through the same path as createType, with no type arguments.
        CYCLIC_SUPERTYPES_TYPE = (KotlinType) createTypeWithArguments(cyclicKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array, 0));
        final ErrorTypeKind propertyKind = ErrorTypeKind.ERROR_PROPERTY_TYPE;
        final String[] array2 = new String[0];
        Intrinsics.checkNotNullParameter(propertyKind, "");
        Intrinsics.checkNotNullParameter(array2, "");
        // Same construction as above, but with the error property kind.
        ERROR_PROPERTY_TYPE = (KotlinType) createTypeWithArguments(propertyKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array2, 0));
        // A one-element set holding a single new ErrorPropertyDescriptor; it is immutable, so callers
        // cannot add to the shared instance.
        final Set<PropertyDescriptor> singletonSet = Collections.singleton((PropertyDescriptor) new ErrorPropertyDescriptor());
        Intrinsics.checkNotNullExpressionValue(singletonSet, "");
        SINGLE_SET = singletonSet;
    }
    
    private PromptConstants() {
    }
    
    /**
     * Builds an error type whose descriptor is a new ErrorTypeConstructor of the same kind and
     * arguments. Each use gets its own copy of the varargs, so the descriptor and the type never
     * share the caller's array.
     */
    private static ErrorType createTypeWithArguments(final ErrorTypeKind errorTypeKind, final List<? extends TypeProjection> list, final String... array) {
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(array, "");
        final String[] original = Arrays.copyOf(array, array.length);
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(original, "");
        return buildType(errorTypeKind, list, (TypeConstructor) new ErrorTypeConstructor(errorTypeKind, Arrays.copyOf(original, original.length)), Arrays.copyOf(array, array.length));
    }
    
    /**
     * Null gives false. Only a descriptor that is an ErrorTypeConstructor of kind
     * UNINFERRED_TYPE_VARIABLE gives true; other error kinds give false.
     */
    public static final boolean isUninferredTypeVariable(final KotlinType shareTarget$RequestMethod) {
        if (shareTarget$RequestMethod == null) {
            return false;
        }
        // Only the type's constructor is checked; the type arguments and scope do not affect the
        // result.
        final TypeConstructor descriptor = shareTarget$RequestMethod.getConstructor();
        return descriptor instanceof ErrorTypeConstructor && ((ErrorTypeConstructor) descriptor).getKind() == ErrorTypeKind.UNINFERRED_TYPE_VARIABLE;
    }
    
    /**
     * When alternate is true an ThrowingScope is returned, otherwise the base scope; the
     * arguments are copied in both cases.
     */
    public static final ErrorScope buildScope(final ErrorScopeKind errorScopeKind, final boolean alternate, final String... original) {
        Intrinsics.checkNotNullParameter(errorScopeKind, "");
        Intrinsics.checkNotNullParameter(original, "");
        if (alternate) {
            return new ThrowingScope(errorScopeKind, Arrays.copyOf(original, original.length));
        }
        return new ErrorScope(errorScopeKind, Arrays.copyOf(original, original.length));
    }
    
    /**
     * Uses a descriptor the caller supplies instead of creating one, and always passes no type
     * arguments.
     */
    public static ErrorType createTypeWithDescriptor(final ErrorTypeKind errorTypeKind, final TypeConstructor descriptor, final String... array) {
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(descriptor, "");
        Intrinsics.checkNotNullParameter(array, "");
        return buildType(errorTypeKind, (List) EmptyList.INSTANCE, descriptor, Arrays.copyOf(array, array.length));
    }
    
    /**
     * Entry point for a plain error type of the given kind with no type arguments. For example,
     * createType(kind, "x") builds a new ErrorTypeConstructor(kind, "x") and an ErrorType over it.
     */
    public static final ErrorType createType(final ErrorTypeKind errorTypeKind, final String... array) {
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(array, "");
        return createTypeWithArguments(errorTypeKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array, array.length));
    }
    
    /**
     * Always passes false, so the result is a plain ErrorScope and never a ThrowingScope.
     */
    public static final ErrorScope createScope(final ErrorScopeKind errorScopeKind, final String... original) {
        Intrinsics.checkNotNullParameter(errorScopeKind, "");
        Intrinsics.checkNotNullParameter(original, "");
        return buildScope(errorScopeKind, false, Arrays.copyOf(original, original.length));
    }
    
    /**
     * Assembles the final ErrorType: list holds the type arguments and array holds the debug text
     * arguments, and both are passed into the new ErrorType.
     */
    public static ErrorType buildType(final ErrorTypeKind errorTypeKind, final List<? extends TypeProjection> list, final TypeConstructor descriptor, final String... array) {
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(descriptor, "");
        Intrinsics.checkNotNullParameter(array, "");
        final ErrorScopeKind scopeKind = ErrorScopeKind.ERROR_TYPE_SCOPE;
        // The descriptor's own toString becomes the single debug argument of the type's member
        // scope.
        final String[] array2 = { descriptor.toString() };
        Intrinsics.checkNotNullParameter(scopeKind, "");
        Intrinsics.checkNotNullParameter(array2, "");
        // The member scope is a non-throwing ErrorScope of kind ERROR_TYPE_SCOPE.
        final MemberScope scope = (MemberScope) buildScope(scopeKind, false, Arrays.copyOf(array2, 1));
        final String[] original = Arrays.copyOf(array, array.length);
        return new ErrorType(descriptor, scope, errorTypeKind, list, false, original);
    }
    
    /**
     * Makes a bare error type constructor without wrapping it in a type or a scope.
     */
    public static ErrorTypeConstructor createDescriptor(final ErrorTypeKind errorTypeKind, final String... array) {
        Intrinsics.checkNotNullParameter(errorTypeKind, "");
        Intrinsics.checkNotNullParameter(array, "");
        return new ErrorTypeConstructor(errorTypeKind, Arrays.copyOf(array, array.length));
    }
    
    /**
     * True in three cases: the declaration is an error class, it sits directly inside one, or it
     * is the shared error module itself; null gives false. For example, a declaration whose
     * containing declaration is UNKNOWN_CLASS_HELPER counts as unknown. A more deeply nested one
     * does not, unless its own container is an error class.
     */
    public static final boolean isUnknown(final DeclarationDescriptor declaration) {
        return declaration != null && (declaration instanceof ErrorClassDescriptor || declaration.getContainingDeclaration() instanceof ErrorClassDescriptor || declaration == PromptConstants.UNKNOWN_CLASS_FRAGMENT);
    }
    
    /**
     * Returns the shared instance made in the static block; the getters below do the same for
     * their own constants.
     */
    public static ModuleDescriptor getUnknownClassFragment() {
        return PromptConstants.UNKNOWN_CLASS_FRAGMENT;
    }
    
    public static ErrorClassDescriptor getUnknownClassHelper() {
        return PromptConstants.UNKNOWN_CLASS_HELPER;
    }
    
    public static KotlinType getCyclicSupertypesType() {
        return PromptConstants.CYCLIC_SUPERTYPES_TYPE;
    }
    
    public static KotlinType getErrorPropertyType() {
        return PromptConstants.ERROR_PROPERTY_TYPE;
    }
    
    public static Set<PropertyDescriptor> getSingleSet() {
        return PromptConstants.SINGLE_SET;
    }
}
