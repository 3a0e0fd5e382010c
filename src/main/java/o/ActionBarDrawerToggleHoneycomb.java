/*
 * A BaseCallback subtype that receives a message as a pair of strings.
 */
package o;

public interface ActionBarDrawerToggleHoneycomb extends BaseCallback {
    void onMessageReceived(String str, String str2);
}
