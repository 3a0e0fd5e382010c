/*
 * Maps an AlertType to a localized message and shows it through the given NetworkErrorPresenter's
 * showNotification, passing the type along. The text is looked up when run executes, with
 * getString on the presenter's analytics field. Seven types have a message, and any other type
 * does nothing.
 */
package o;

import ch.bcv.melrivel.R;
import ch.melrivel.payment.ui.helpers.dialogs.handler.AlertType;

public final class AlertTypeRunnable implements Runnable {
    private AlertType type;
    private NetworkErrorPresenter presenter;

    public AlertTypeRunnable(NetworkErrorPresenter actionMenuPresenter, AlertType alertType) {
        this.presenter = actionMenuPresenter;
        this.type = alertType;
    }

    @Override
    public final void run() {
        NetworkErrorPresenter actionMenuPresenter = this.presenter;
        AlertType alertType = this.type;
        // A null alertType would throw NullPointerException at this switch.
        switch (alertType) {
            // Each branch resolves its string only when the runnable runs, not when it is created,
            // so the text uses the resources current at that time.
            case OFFLINE:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_Notifications_inapp_info_1), alertType);
                return;
            case CONNECTION_ERROR:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_Notifications_inapp_info_2), alertType);
                return;
            case NO_RESPONSE_AFTER_TIMEOUT:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_twintlibrary_network_error_noResponseAfterTimeout), alertType);
                return;
            case NO_INTERNET_CONNECTION:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_twintlibrary_network_error_noInternetConnection), alertType);
                return;
            case WRONG_CERTIFICATE:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_twintlibrary_network_error_wrongCertificates), alertType);
                return;
            case UNEXPECTED_RESPONSE:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_twintlibrary_network_error_unexpectedResponse), alertType);
                return;
            case TECHNICAL_ERROR_LIBRARY:
                actionMenuPresenter.showNotification(actionMenuPresenter.analytics.getString(R.string.pkapp_twintlibrary_network_error_technicalErrorLibrary), alertType);
                return;
            // Types without a message return quietly and show nothing.
            default:
                return;
        }
    }
}
