package app;

import o.Logger;

/**
 * Takes the registration screen's focus changes for the user-on-file module's backend. No request in
 * the tree (and no route of the scheme API) carries a focus event, so it is only logged.
 */
public final class FocusEventSender {
    private final BackendService service;

    public FocusEventSender(BackendService service) {
        this.service = service;
    }

    public void onFocusChanged(FocusEvent focusEvent) {
        Logger.logDebug("UserOnFileModule", "window focus changed during UOF registration, not sent:", focusEvent);
    }
}
