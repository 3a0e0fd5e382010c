package app;

import o.AlertButtonHandler;

/** What app.SelectTabFactory makes over the alert button handler and the value it is given. */
public final class TabSelection {
    public final AlertButtonHandler alertButtonHandler;
    public final Object value;

    public TabSelection(AlertButtonHandler alertButtonHandler, Object value) {
        this.alertButtonHandler = alertButtonHandler;
        this.value = value;
    }
}
