/*
 * Gson-mapped push message made of a target string and two nested payload objects. The fields are
 * private, and Gson reads and writes them through reflection; equals, hashCode and toString cover
 * all three fields.
 */
package ch.melrivel.issuing.walletapp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Android Push Notification
 */
public class AndroidPushNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("to")
    private String to = null;

    @SerializedName("notification")
    private AndroidPushNotificationAlert notification = null;

    /**
     * Nested payload object; its own equals and toString decide how this object compares and
     * prints.
     */
    @SerializedName("data")
    private AndroidPushNotificationData data = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AndroidPushNotification androidPushNotification = (AndroidPushNotification) o;
        // Nested objects are compared through their own equals, so equality is only as deep as
        // those types make it.
        return Objects.equals(this.to, androidPushNotification.to) &&
                Objects.equals(this.notification, androidPushNotification.notification) &&
                Objects.equals(this.data, androidPushNotification.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(to, notification, data);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AndroidPushNotification {\n");

        // Nested multi-line output is shifted four spaces per line so that it reads as a child
        // block.
        sb.append("    to: ").append(this.to == null ? "null" : this.to.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    notification: ").append(this.notification == null ? "null" : this.notification.toString().replace("\n", "\n    ")).append("\n");
        sb.append("    data: ").append(this.data == null ? "null" : this.data.toString().replace("\n", "\n    ")).append("\n");
        sb.append("}");
        return sb.toString();
    }
}
