/*
 * Kinds of alert a dialog handler can show. isMissingConnectionError is true for CONNECTION_ERROR,
 * OFFLINE and NO_INTERNET_CONNECTION.
 */
package ch.melrivel.payment.ui.helpers.dialogs.handler;

public enum AlertType {
	CONNECTION_ERROR,
	OFFLINE,
	NO_RESPONSE_AFTER_TIMEOUT,
	NO_INTERNET_CONNECTION,
	WRONG_CERTIFICATE,
	UNEXPECTED_RESPONSE,
	TECHNICAL_ERROR_LIBRARY;

	public final boolean isMissingConnectionError() {
		return this == CONNECTION_ERROR || this == OFFLINE || this == NO_INTERNET_CONNECTION;
	}
}
