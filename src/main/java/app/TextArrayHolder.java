/*
 * Empty marker interface that declares no members and extends nothing.
 */
package app;

public interface TextArrayHolder {
}
