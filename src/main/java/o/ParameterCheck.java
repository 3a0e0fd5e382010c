package o;

import java.util.Collection;
import java.util.List;

/**
 * Rejects functions that declare any vararg parameter or any parameter with a default value.
 */
final class ParameterCheck implements DescriptorCheck {
    public static final ParameterCheck INSTANCE = new ParameterCheck();
    private static final String description = "should not have varargs or parameters with default values";

    private ParameterCheck() {
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final boolean matches(CheckedFunction function) {
        NullChecks.checkParameterNotNull(function, "");
        List<CheckedParameter> parameters = function.getParameters();
        NullChecks.checkValueNotNull(parameters, "");
        Iterable<CheckedParameter> iterable = parameters;
        // An empty parameter collection skips the loop and passes.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (CheckedParameter parameter : iterable) {
                NullChecks.checkValueNotNull(parameter, "");
                // A parameter with a default value or a vararg type fails the check
                if (ParameterDefaults.hasDefaultValue(parameter) || parameter.getVarargElementType() != null) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final String validate(CheckedFunction function) {
        NullChecks.checkParameterNotNull(function, "");
        // Returns null when the function passes, or the description text when it fails.
        return !matches(function) ? getDescription() : null;
    }
}
