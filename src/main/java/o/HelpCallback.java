/*
 * Contract that tests a HelpRequest and supplies a name and a per-request title.
 */
package o;

public interface HelpCallback {
    boolean canHandle(HelpRequest helpRequest);
    String getName();
    String getTitle(HelpRequest helpRequest);
}
