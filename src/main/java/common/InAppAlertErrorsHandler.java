package common;

import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;

/**
 * Shows errors as in-app alerts: handle maps a failure to its alert, show raises one alert type.
 * o.NetworkErrorPresenter implements it (its onError and showAlert).
 */
public interface InAppAlertErrorsHandler {
    void handle(Throwable error);

    void show(AlertType type);
}
