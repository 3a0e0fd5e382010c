package o;

/**
 * A request aimed at one view item.
 */
public interface TargetRequest {
    ViewItem getItem();
}
