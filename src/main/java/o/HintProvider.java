/*
 * Defines four per-class lookups for the extra supertypes, functions, function names and
 * constructors of a Kotlin class descriptor. It also supplies EmptyHintProvider, a singleton whose
 * every lookup returns an empty list, so nothing is added to any class.
 */
package o;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.AdditionalClassPartsProvider;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.collections.EmptyList;

public interface HintProvider extends AdditionalClassPartsProvider {

    /**
     * Holds no state, so the single INSTANCE can be shared; the private constructor keeps it the
     * only instance.
     */
    public static final class EmptyHintProvider implements HintProvider {
        public static final EmptyHintProvider INSTANCE = new EmptyHintProvider();

        private EmptyHintProvider() {
        }

        @Override
        public final Collection<KotlinType> getSupertypes(ClassDescriptor bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<SimpleFunctionDescriptor> getFunctions(Name fileCleanupTask, ClassDescriptor bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<Name> getFunctionsNames(ClassDescriptor bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }

        @Override
        public final Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor bigDecimalRequest) {
            return EmptyList.INSTANCE;
        }
    }

    Collection<Name> getFunctionsNames(ClassDescriptor bigDecimalRequest);

    Collection<SimpleFunctionDescriptor> getFunctions(Name fileCleanupTask, ClassDescriptor bigDecimalRequest);

    Collection<KotlinType> getSupertypes(ClassDescriptor bigDecimalRequest);

    Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor bigDecimalRequest);
}
