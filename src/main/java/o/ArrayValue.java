/*
 * Holds a list of constant values as a kotlin-reflect ConstantValue whose type is not fixed but
 * worked out per module. The list goes to the base class and the mapper is kept; each getType call
 * invokes the mapper afresh for the module it is given, so nothing is cached between modules.
 */
package o;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Wraps a list of values and maps a module to the array's type through the given mapper.
 */
public class ArrayValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    private final Function1<ModuleDescriptor, KotlinType> onNavigationEvent;

    public ArrayValue(List<? extends ConstantValue<?>> list, Function1<? super ModuleDescriptor, ? extends KotlinType> mapper) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "");
        Intrinsics.checkNotNullParameter(mapper, "");
        // The cast narrows the wildcard mapper type; it is unchecked, but getType only ever passes
        // a ModuleDescriptor into it.
        this.onNavigationEvent = (Function1<ModuleDescriptor, KotlinType>) mapper;
    }

    @Override
    public final KotlinType getType(ModuleDescriptor biometricFragment) {
        Intrinsics.checkNotNullParameter(biometricFragment, "");
        KotlinType method = this.onNavigationEvent.invoke(biometricFragment);
        if (!KotlinBuiltIns.isArray(method) && !KotlinBuiltIns.isPrimitiveArray(method)) {
            KotlinBuiltIns.isUnsignedArrayType(method);
        }
        return method;
    }
}
