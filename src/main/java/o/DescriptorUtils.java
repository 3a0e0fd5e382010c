/*
 * Static checks that link descriptors to a DescriptorEntry from DescriptorResolver.resolveEntry.
 * getFunctionDescriptor and hasEntryForReturnType start from a callable's return type.
 * isFingerprintMember unwraps a Holder and passes its value to hasCleanupTask, which compares the
 * containing class's entry name with the member's cleanup task. Every method throws on a null
 * argument through Intrinsics.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorUtils {
    public static final boolean hasEntry(Declaration hasEntry) {
        Intrinsics.checkNotNullParameter(hasEntry, "");
        // Any declaration that is not a ClassDescriptor gives false without calling getUnderlying.
        return hasEntry instanceof ClassDescriptor && ((ClassDescriptor)hasEntry).getUnderlying() instanceof DescriptorEntry;
    }

    public static final CallableDescriptor getFunctionDescriptor(CallableDescriptor getFunctionDescriptor) {
        Intrinsics.checkNotNullParameter(getFunctionDescriptor, "");
        // Only a ClassDescriptor constructor is looked up; any other classifier, a null one, or a
        // class with no entry gives null.
        Classifier constants = getFunctionDescriptor.getReturnType().getConstructor();
        CallableDescriptor declaration = null;
        ClassDescriptor classDescriptor = constants instanceof ClassDescriptor ? (ClassDescriptor)constants : null;
        final DescriptorEntry entry = classDescriptor != null ? DescriptorResolver.resolveEntry(classDescriptor) : null;
        if (entry != null) {
            // The cast is unchecked, so an entry whose descriptor is not a CallableDescriptor
            // throws ClassCastException here.
            declaration = (CallableDescriptor)entry.descriptor;
        }
        return declaration;
    }

    public static final boolean hasEntryForReturnType(CallableDescriptor hasEntryForReturnType) {
        Intrinsics.checkNotNullParameter(hasEntryForReturnType, "");
        final Classifier constructor = hasEntryForReturnType.getReturnType().getConstructor();
        // A null constructor gives false; otherwise the classifier is cast to Declaration and
        // checked by hasEntry.
        return constructor != null ? hasEntry((Declaration)constructor) : false;
    }

    public static final boolean isFingerprintMember(Annotated isFingerprintMember) {
        Intrinsics.checkNotNullParameter(isFingerprintMember, "");
        if (isFingerprintMember instanceof Holder) {
            final Object value = ((Holder)isFingerprintMember).getValue();
            // A Holder whose value is null throws here rather than returning false.
            Intrinsics.checkNotNullExpressionValue(value, "");
            if (hasCleanupTask((Member)value)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean hasCleanupTask(Member hasCleanupTask) {
        Intrinsics.checkNotNullParameter(hasCleanupTask, "");
        // A member with an extension receiver always gives false.
        if (hasCleanupTask.getExtensionReceiver() == null) {
            final Declaration containingDeclaration = hasCleanupTask.getContainingDeclaration();
            ClassDescriptor classDescriptor;
            if (!(containingDeclaration instanceof ClassDescriptor)) {
                classDescriptor = null;
            }
            else {
                classDescriptor = (ClassDescriptor)containingDeclaration;
            }
            final DescriptorEntry entry = (classDescriptor != null) ? DescriptorResolver.resolveEntry(classDescriptor) : null;
            Name name;
            if (entry != null) {
                name = entry.name;
            }
            else {
                name = null;
            }
            // areEqual treats two nulls as equal, so a member whose container is not a class with
            // an entry gives true when getCleanupTask() is also null.
            if (Intrinsics.areEqual(name, hasCleanupTask.getCleanupTask())) {
                return true;
            }
        }
        return false;
    }

    static {
        // Runs once at class load; if resolving the JvmInline ClassId gives null, loading this
        // class throws.
        Intrinsics.checkNotNullExpressionValue(ClassResolver.resolve(new ClassId("kotlin.jvm.JvmInline")), "");
    }
}
