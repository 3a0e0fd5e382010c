/*
 * Marker interface that adds no members to BaseContract.
 */
package common;

public interface ExtendedContract extends BaseContract {
}
