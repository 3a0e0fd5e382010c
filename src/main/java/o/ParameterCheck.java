/*
 * Singleton Check that accepts a FunctionDescriptor only when none of its value parameters is a
 * vararg or has a default value, declared or inherited. invoke runs check and returns the fixed
 * description on failure and null on success, the same contract FunctionCheck uses.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.util.Check;

import java.util.Collection;
import java.util.List;

final class ParameterCheck implements Check {
    public static final ParameterCheck INSTANCE = new ParameterCheck();
    private static final String description = "should not have varargs or parameters with default values";

    private ParameterCheck() {
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean check(FunctionDescriptor function) {
        Intrinsics.checkNotNullParameter(function, "");
        List<ValueParameterDescriptor> parameters = function.getValueParameters();
        Intrinsics.checkNotNullExpressionValue(parameters, "");
        Iterable<ValueParameterDescriptor> iterable = parameters;
        // The isEmpty test makes a parameterless function pass at once; e.g. f(x: Int) passes,
        // while f(x: Int = 0) or f(vararg xs: Int) returns false at the first such parameter.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (ValueParameterDescriptor parameter : iterable) {
                Intrinsics.checkNotNullExpressionValue(parameter, "");
                // A parameter with a default value or a vararg type fails the check
                if (DescriptorUtilsKt.declaresOrInheritsDefaultValue(parameter) || parameter.getVarargElementType() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String invoke(FunctionDescriptor function) {
        Intrinsics.checkNotNullParameter(function, "");
        return !check(function) ? getDescription() : null;
    }
}
