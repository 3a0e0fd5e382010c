/*
 * Combines the toolbar and display-option callback types into one interface with no members of its
 * own.
 */
package o;

public interface ToolbarActions extends ToolbarCallback, DisplayOptionsCallback{
}
