package o;

/**
 * A request for help that a HelpCallback may handle.
 */
public interface HelpRequest {
}
