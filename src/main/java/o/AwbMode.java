/*
 * Declares no members of its own; it only extends BaseMode.
 */
package o;

public interface AwbMode extends BaseMode {
}
