/*
 * Subtype of MessageBase that adds no members of its own.
 */
package o;

public interface DialogShownListener extends MessageBase {

}
