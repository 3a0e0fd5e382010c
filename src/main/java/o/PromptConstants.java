package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

/**
 * Holds shared placeholder declarations, types and scopes used wherever a real one cannot be
 * resolved. Only static members are used; the constructor is private.
 */
public final class PromptConstants {
    public static final PromptConstants INSTANCE;
    private static final BiometricFragment UNKNOWN_CLASS_FRAGMENT;
    private static final CamcorderProfileHelper UNKNOWN_CLASS_HELPER;
    private static final ShareTarget$RequestMethod CYCLIC_SUPERTYPES_TYPE;
    private static final ShareTarget$RequestMethod ERROR_PROPERTY_TYPE;
    private static final Set<SetMember> SINGLE_SET;

    static {
        // INSTANCE is assigned before the other constants, so it is already set while they are
        // built.
        INSTANCE = new PromptConstants();
        UNKNOWN_CLASS_FRAGMENT = (BiometricFragment) Camera2CameraCaptureResult.INSTANCE;
        // The class-error debug text gets one argument, "unknown class", and the result names the
        // unknown-class helper.
        final String format = String.format(ErrorEntity.ERROR_CLASS.getDebugText(), Arrays.copyOf(new Object[] { "unknown class" }, 1));
        NullChecks.checkNotNullValue(format, "");
        final BrowserServiceFileProvider$FileCleanupTask task = BrowserServiceFileProvider$FileCleanupTask.fromName(format);
        NullChecks.checkNotNullValue(task, "");
        UNKNOWN_CLASS_HELPER = new CamcorderProfileHelper(task);
        final ErrorTypeKind cyclicKind = ErrorTypeKind.CYCLIC_SUPERTYPES;
        final String[] array = new String[0];
        NullChecks.checkNotNullParam(cyclicKind, "");
        NullChecks.checkNotNullParam(array, "");
        // The cyclic-supertypes and error-property types carry no type arguments and no debug
        // arguments; both are built once and shared.
        CYCLIC_SUPERTYPES_TYPE = (ShareTarget$RequestMethod) createTypeWithArguments(cyclicKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array, 0));
        final ErrorTypeKind propertyKind = ErrorTypeKind.ERROR_PROPERTY_TYPE;
        final String[] array2 = new String[0];
        NullChecks.checkNotNullParam(propertyKind, "");
        NullChecks.checkNotNullParam(array2, "");
        ERROR_PROPERTY_TYPE = (ShareTarget$RequestMethod) createTypeWithArguments(propertyKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array2, 0));
        // A one-element set holding a single new DefaultSetMember; it is immutable, so callers
        // cannot add to the shared instance.
        final Set<SetMember> singletonSet = Collections.singleton((SetMember) new DefaultSetMember());
        NullChecks.checkNotNullValue(singletonSet, "");
        SINGLE_SET = singletonSet;
    }
    
    private PromptConstants() {
    }
    
    /**
     * Builds an error type whose descriptor is a new ErrorTypeDescriptor of the same kind and
     * arguments. Each use gets its own copy of the varargs, so the descriptor and the type never
     * share the caller's array.
     */
    private static Camera2CameraCaptureFailure createTypeWithArguments(final ErrorTypeKind errorTypeKind, final List<? extends TypeArgument> list, final String... array) {
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(list, "");
        NullChecks.checkNotNullParam(array, "");
        final String[] original = Arrays.copyOf(array, array.length);
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(original, "");
        return buildType(errorTypeKind, list, (TypeDescriptor) new ErrorTypeDescriptor(errorTypeKind, Arrays.copyOf(original, original.length)), Arrays.copyOf(array, array.length));
    }
    
    /**
     * Null gives false. Only a descriptor that is an ErrorTypeDescriptor of kind
     * UNINFERRED_TYPE_VARIABLE gives true; other error kinds give false.
     */
    public static final boolean isUninferredTypeVariable(final ShareTarget$RequestMethod shareTarget$RequestMethod) {
        if (shareTarget$RequestMethod == null) {
            return false;
        }
        final TypeDescriptor descriptor = shareTarget$RequestMethod.getDescriptor();
        return descriptor instanceof ErrorTypeDescriptor && ((ErrorTypeDescriptor) descriptor).kind == ErrorTypeKind.UNINFERRED_TYPE_VARIABLE;
    }
    
    /**
     * When alternate is true an AlternateScope is returned, otherwise the base scope; the
     * arguments are copied in both cases.
     */
    public static final Camera2CamcorderProfileProvider buildScope(final ErrorScopeKind errorScopeKind, final boolean alternate, final String... original) {
        NullChecks.checkNotNullParam(errorScopeKind, "");
        NullChecks.checkNotNullParam(original, "");
        if (alternate) {
            return new AlternateScope(errorScopeKind, Arrays.copyOf(original, original.length));
        }
        return new Camera2CamcorderProfileProvider(errorScopeKind, Arrays.copyOf(original, original.length));
    }
    
    public static Camera2CameraCaptureFailure createTypeWithDescriptor(final ErrorTypeKind errorTypeKind, final TypeDescriptor descriptor, final String... array) {
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(descriptor, "");
        NullChecks.checkNotNullParam(array, "");
        return buildType(errorTypeKind, (List) EmptyList.INSTANCE, descriptor, Arrays.copyOf(array, 1));
    }
    
    /**
     * Same as createTypeWithArguments with an empty type-argument list.
     */
    public static final Camera2CameraCaptureFailure createType(final ErrorTypeKind errorTypeKind, final String... array) {
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(array, "");
        return createTypeWithArguments(errorTypeKind, (List) EmptyList.INSTANCE, Arrays.copyOf(array, array.length));
    }
    
    /**
     * Always builds the non-alternate scope.
     */
    public static final Camera2CamcorderProfileProvider createScope(final ErrorScopeKind errorScopeKind, final String... original) {
        NullChecks.checkNotNullParam(errorScopeKind, "");
        NullChecks.checkNotNullParam(original, "");
        return buildScope(errorScopeKind, false, Arrays.copyOf(original, original.length));
    }
    
    /**
     * The member scope is always ERROR_TYPE_SCOPE and is labelled with the descriptor's
     * toString(). For example, a descriptor printing "X" gets a scope whose single argument is
     * "X".
     */
    public static Camera2CameraCaptureFailure buildType(final ErrorTypeKind errorTypeKind, final List<? extends TypeArgument> list, final TypeDescriptor descriptor, final String... array) {
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(list, "");
        NullChecks.checkNotNullParam(descriptor, "");
        NullChecks.checkNotNullParam(array, "");
        final ErrorScopeKind scopeKind = ErrorScopeKind.ERROR_TYPE_SCOPE;
        final String[] array2 = { descriptor.toString() };
        NullChecks.checkNotNullParam(scopeKind, "");
        NullChecks.checkNotNullParam(array2, "");
        final TypeScope scope = (TypeScope) buildScope(scopeKind, false, Arrays.copyOf(array2, 1));
        final String[] original = Arrays.copyOf(array, array.length);
        return new Camera2CameraCaptureFailure(descriptor, scope, errorTypeKind, list, false, original);
    }
    
    public static ErrorTypeDescriptor createDescriptor(final ErrorTypeKind errorTypeKind, final String... array) {
        NullChecks.checkNotNullParam(errorTypeKind, "");
        NullChecks.checkNotNullParam(array, "");
        return new ErrorTypeDescriptor(errorTypeKind, Arrays.copyOf(array, array.length));
    }
    
    /**
     * Null gives false. True when the declaration is itself an unknown-class helper, when its
     * source is one, or when it is the very same object as the shared fragment; the last test
     * compares identity, not equality.
     */
    public static final boolean isUnknown(final Declaration declaration) {
        return declaration != null && (declaration instanceof CamcorderProfileHelper || declaration.getSource() instanceof CamcorderProfileHelper || declaration == PromptConstants.UNKNOWN_CLASS_FRAGMENT);
    }
    
    public static BiometricFragment getUnknownClassFragment() {
        return PromptConstants.UNKNOWN_CLASS_FRAGMENT;
    }
    
    public static CamcorderProfileHelper getUnknownClassHelper() {
        return PromptConstants.UNKNOWN_CLASS_HELPER;
    }
    
    public static ShareTarget$RequestMethod getCyclicSupertypesType() {
        return PromptConstants.CYCLIC_SUPERTYPES_TYPE;
    }
    
    public static ShareTarget$RequestMethod getErrorPropertyType() {
        return PromptConstants.ERROR_PROPERTY_TYPE;
    }
    
    public static Set<SetMember> getSingleSet() {
        return PromptConstants.SINGLE_SET;
    }
}
