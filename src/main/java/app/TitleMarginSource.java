/*
 * Marker interface that adds no members to those of TitleMarginBase.
 */
package app;

public interface TitleMarginSource extends TitleMarginBase {
}
