/*
 * Holds one mutable static count that starts at 5; the class cannot be instantiated.
 */
package o;

public class Limits {

    private Limits() {
    }

    public static int count = 5;
}
