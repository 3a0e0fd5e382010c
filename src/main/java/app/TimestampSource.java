/*
 * Marker interface that adds no members to those of BaseContract.
 */
package app;

public interface TimestampSource extends BaseContract {
}
