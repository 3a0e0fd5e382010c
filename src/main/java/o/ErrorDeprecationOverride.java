package o;

import kotlin.reflect.jvm.internal.impl.resolve.deprecation.DeprecationLevelValue;

public final class ErrorDeprecationOverride extends DeprecationLevelBase {

    public ErrorDeprecationOverride(final DeprecationSource origin) {
        super();
        Checks.checkNotNull(origin, "");
    }

    @Override
    public final DeprecationLevelValue getDeprecationLevel() {
        return DeprecationLevelValue.ERROR;
    }
}
