/*
 * Module exception for notifications, built from a key and a message, with a debug toString and a
 * check for this type anywhere in a cause chain.
 */
package ch.melrivel.walletapp.lib.modules.notification;

import ch.melrivel.walletapp.lib.commons.exceptions.AbstractModuleException;

public class NotificationModuleException extends AbstractModuleException {

	private static final long serialVersionUID = 9116472116710645329L;

	public NotificationModuleException() {
		super(null, null);
	}

	public NotificationModuleException(String key, String message) {
		super(key, message);
	}

	@Override
	public String toString() {
		return "NotificationModuleException{" +
				"key='" + getKey() + '\'' +
				", message='" + this.getMessage() + '\'' +
				", cause='" + this.getCause() + '\'' +
				'}';
	}

	/**
	 * Walks the cause chain recursively and returns true at the first NotificationModuleException
	 * found. A null argument, or reaching the end of the chain, gives false.
	 */
	public static boolean isNotificationModuleException(Throwable throwable) {
		return (throwable instanceof NotificationModuleException) ||
				(throwable != null && isNotificationModuleException(throwable.getCause()));
	}
}
