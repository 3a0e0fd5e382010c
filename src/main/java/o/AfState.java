/*
 * Marker interface that adds no members beyond what SessionMarker declares.
 */
package o;

public interface AfState extends SessionMarker
{
}
