package o;

import java.math.BigDecimal;

/**
 * Source of a numeric state: its flags, bounds and amount.
 */
public interface NumericStateSource {
    Boolean getEnabled();

    Boolean getRelationshipFlag();

    Boolean getStubFlag();

    Boolean getSelected();

    double getMinimum();

    double getMaximum();

    BigDecimal getAmount();
}
