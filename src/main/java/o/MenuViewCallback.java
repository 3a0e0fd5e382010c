/*
 * Adds no methods to BaseViewCallback, only a distinct type to depend on.
 */
package o;

public interface MenuViewCallback extends BaseViewCallback {
}
