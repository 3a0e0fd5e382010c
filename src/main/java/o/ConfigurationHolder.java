/*
 * Process-wide mutable chars and ints next to a shared lock object; the class itself never
 * synchronizes.
 */
package o;

public final class ConfigurationHolder {
    public static char firstChar;
    public static int firstInt;
    public static char secondChar;
    public static int secondInt;
    public static final Object lock = new Object();
}
