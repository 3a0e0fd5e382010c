package o;

/**
 * An item shown as its own text (StringifyCallback takes its toString()).
 */
public interface DisplayItem {
}
