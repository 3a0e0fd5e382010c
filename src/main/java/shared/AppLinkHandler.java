package shared;

import o.TrackedScreen;

/**
 * A screen that says whether app links opened on it are followed, and with or without a
 * confirmation first.
 */
public interface AppLinkHandler extends TrackedScreen {
    boolean isAppLinkHandlingEnabled();

    boolean requiresAppLinkConfirmation();

    void handleAppLink(String url);

    void handleAppLinkWithConfirmation(String url);
}
