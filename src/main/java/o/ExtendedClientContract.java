/*
 * Extends ClientContract without adding members, giving the same contract a distinct type.
 */
package o;

public interface ExtendedClientContract extends ClientContract{

	
}
