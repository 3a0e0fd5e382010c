/*
 * Single-method source that returns text on request.
 */
package app;

public interface TextSource {

    String getText();
}
