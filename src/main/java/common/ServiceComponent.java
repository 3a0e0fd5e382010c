/*
 * Component interface that, beyond its two parent types, exposes a state store, a connection
 * listener, a package info source and a fallback menu view.
 */
package common;

import o.AuthenticationCallbackProvider$Listener;
import o.BrowserActionsFallbackMenuView;

public interface ServiceComponent extends AuthenticationCallbackProvider$Listener, ComponentBase {
    StateStore stateStore();

    ConnectionListener connectionListener();

    PackageInfoSource packageInfoSource();

    BrowserActionsFallbackMenuView fallbackMenuView();
}
