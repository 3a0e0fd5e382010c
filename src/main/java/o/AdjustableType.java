package o;

/**
 * A type that a TypeAdjuster adjusts.
 */
public interface AdjustableType {
}
