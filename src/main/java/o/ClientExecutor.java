/*
 * Contract whose getLocation gives a ClientCallback to read a string from.
 */
package o;

public interface ClientExecutor {
    ClientCallback getLocation();
}
