/*
 * Adds a single refresh operation on top of BaseContract's members.
 */
package o;

public interface Refreshable extends BaseContract {
    void refresh();
}
