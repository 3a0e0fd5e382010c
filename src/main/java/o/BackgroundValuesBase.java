package o;

/**
 * Fields of the background values.
 */
public abstract class BackgroundValuesBase {
    protected Boolean flag;
    protected double firstValue;
    protected double secondValue;
}
