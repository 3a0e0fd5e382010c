/*
 * Marker interface that adds no members, so implementers satisfy only the BaseCallback contract.
 */
package o;

public interface ExtraCallbackAware extends BaseCallback {
}
