/*
 * Declares no members beyond those it inherits from CustomTabsClient.
 */
package o;

public interface CustomTabsUiListener extends CustomTabsClient {
}
