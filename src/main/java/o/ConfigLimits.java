/*
 * Holds one public, non-final static default limit that starts at 5.
 */
package o;

public final class ConfigLimits {
    public static int DEFAULT_LIMIT = 5;
}
