/*
 * Serializable notification payload. Its action is fixed in the constructor; title, body, button
 * text and app link are set afterwards and may stay null.
 */
package ch.melrivel.payment.ui.helpers.notifications;

import java.io.Serializable;

public class InAppPushNotification implements Serializable {

	private final static long serialVersionUID = -6239218743397106420L;

	public final InAppPushNotificationAction notificationAction;
	public String title;
	public String body;
	public String buttonText;
	public String appLink;

	public InAppPushNotification(InAppPushNotificationAction notificationAction) {
		this.notificationAction = notificationAction;
	}
}
