package o;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;

public final class AlertTypeRunnable implements Runnable {
    private AlertType type;
    private ActionMenuPresenter presenter;

    public AlertTypeRunnable(ActionMenuPresenter actionMenuPresenter, AlertType alertType) {
        this.presenter = actionMenuPresenter;
        this.type = alertType;
    }

    @Override
    public final void run() {
        ActionMenuPresenter actionMenuPresenter = this.presenter;
        AlertType alertType = this.type;
        // Each alert type maps to its own localized message; the type is passed along with it.
        switch (alertType) {
            case OFFLINE:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_Notifications_inapp_info_1), alertType);
                return;
            case CONNECTION_ERROR:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_Notifications_inapp_info_2), alertType);
                return;
            case NO_RESPONSE_AFTER_TIMEOUT:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_twintlibrary_network_error_noResponseAfterTimeout), alertType);
                return;
            case NO_INTERNET_CONNECTION:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_twintlibrary_network_error_noInternetConnection), alertType);
                return;
            case WRONG_CERTIFICATE:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_twintlibrary_network_error_wrongCertificates), alertType);
                return;
            case UNEXPECTED_RESPONSE:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse), alertType);
                return;
            case TECHNICAL_ERROR_LIBRARY:
                actionMenuPresenter.showAlert(actionMenuPresenter.strings.getString(R.string.pkapp_twintlibrary_network_error_technicalErrorLibrary), alertType);
                return;
            // Unlisted alert types show nothing.
            default:
                return;
        }
    }
}
