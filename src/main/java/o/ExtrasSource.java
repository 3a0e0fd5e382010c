/*
 * Merges ExtrasHolder and ExtrasAccess into one type without adding members.
 */
package o;

public interface ExtrasSource extends ExtrasHolder, ExtrasAccess {
}
