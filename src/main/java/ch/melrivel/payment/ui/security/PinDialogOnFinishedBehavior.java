package ch.melrivel.payment.ui.security;

/**
 * Defines how the PIN dialog is closed.
 */
public enum PinDialogOnFinishedBehavior {
	/**
	 * How the PIN dialog finishes; UNSPECIFIED is the default.
	 */
	UNSPECIFIED,
	RETURN_TO_INITIAL_ACTIVITY,
	RETURN_TO_HOME,
	CUSTOM
}
