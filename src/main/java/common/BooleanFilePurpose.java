package common;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * kotlin-reflect's BooleanValue: a boolean constant, typed by its module's built-in boolean type.
 */
public final class BooleanFilePurpose extends ConstantValue<Boolean> {


    /**
     * Takes the boolean type from the module's built-ins and checks it is non-null before the cast.
     */
    @Override
    public final KotlinType getType(ModuleDescriptor scope) {
        Intrinsics.checkNotNullParameter(scope, "");
        SimpleType options = scope.getBuiltIns().getBooleanType();
        Intrinsics.checkNotNullExpressionValue((Object) options, "");
        return (KotlinType) options;
    }

    public BooleanFilePurpose(boolean defaultValue) {
        super(Boolean.valueOf(defaultValue));
    }
}
