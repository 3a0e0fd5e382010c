package o;

/**
 * What an OpenHelper is made with beside the preferences; no member is called.
 */
public interface ProcessResult {
}
