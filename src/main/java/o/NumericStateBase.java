package o;

/**
 * Common fields of the numeric states.
 */
public abstract class NumericStateBase {
    public Boolean enabled;
    public Boolean selected;
    public double minimum;
    public double maximum;
}
