package ch.melrivel.payment.ui.permissions.management;

/**
 * Permission cases.
 */
public enum PermissionCase {

	/** The permission is not denied and so has already been granted before or has now been granted. */
	GRANTED,

	/**
	 * The permission is currently denied, but it should be (re)asked.
	 */
	DENIED_NEEDS_EXPLANATION,

	/**
	 * The permission is currently denied and must not be asked anymore.
	 */
	DENIED_ALWAYS,

	/**
	 * The permission case is unhandled, so state cannot be computed
	 */
	UNHANDLED
}
