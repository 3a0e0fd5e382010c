/*
 * Exposes an amount field's value, its minimum and maximum bounds, and its enabled, editable,
 * required and visible flags.
 */
package common;

import java.math.BigDecimal;

public interface AmountSettings {
    Boolean isEnabled();

    BigDecimal getAmount();

    Boolean isEditable();

    Boolean isRequired();

    double getMinimum();

    Boolean isVisible();

    double getMaximum();
}
