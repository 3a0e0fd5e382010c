/*
 * Holds the relative path string for the documents log endpoint; the static field is mutable, not
 * final.
 */
package o;

public final class DocumentsLogEndpoint {
    public static String LOG_PATH = "smartphone/file/v5/documents/log";
}
