/*
 * A ValueSource that also exposes its content as a String.
 */
package o;

public interface TextSource extends ValueSource {
    String getText();
}
