/*
 * Listener that receives a pair of strings on each update and a reset signal with no arguments.
 */
package o;

public interface MetadataListener {
    void onUpdate(String first, String second);

    void reset();
}
