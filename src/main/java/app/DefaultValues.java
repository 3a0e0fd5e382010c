/*
 * Holds one shared BigDecimal constant, forty, for use as a default.
 */
package app;

import java.math.BigDecimal;

public final class DefaultValues {
    public static final BigDecimal DEFAULT_VALUE = BigDecimal.valueOf(40L);
}
