/*
 * Serves state through the NumericStateSource getters. enabled, selected, minimum and maximum come
 * from the base class, while the two flags and the amount live here. The flag getters box their
 * primitive fields.
 */
package o;

import java.math.BigDecimal;

public final class NumericState extends NumericStateBase implements NumericStateSource {
    public boolean stubFlag = false;

    public boolean relationshipFlag = false;

    /**
     * Starts at zero. The field is public and mutable, so getAmount returns whatever value was
     * assigned last.
     */
    public BigDecimal amount = new BigDecimal(0);

    @Override
    public final Boolean getEnabled() {
        return super.enabled;
    }

    @Override
    public final Boolean getRelationshipFlag() {
        return Boolean.valueOf(this.relationshipFlag);
    }

    @Override
    public final Boolean getStubFlag() {
        return Boolean.valueOf(this.stubFlag);
    }

    @Override
    public final Boolean getSelected() {
        return super.selected;
    }

    @Override
    public final double getMinimum() {
        return super.minimum;
    }

    @Override
    public final double getMaximum() {
        return super.maximum;
    }

    @Override
    public final BigDecimal getAmount() {
        return this.amount;
    }
}
