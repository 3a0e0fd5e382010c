/*
 * Single-method contract that turns one AdjustableType into another, adjusted AdjustableType.
 */
package o;

public interface TypeAdjuster {
    AdjustableType adjustInto(AdjustableType type);
}
