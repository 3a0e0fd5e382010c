/*
 * The three ways an in-app notification is handled: in-app push, alert dialog, or opening an app
 * link.
 */
package ch.melrivel.payment.ui.helpers.notifications;

public enum InAppPushNotificationAction {
	DISPLAY_IN_APP_PUSH,
	DISPLAY_ALERT_DIALOG,
	OPEN_APP_LINK
}
