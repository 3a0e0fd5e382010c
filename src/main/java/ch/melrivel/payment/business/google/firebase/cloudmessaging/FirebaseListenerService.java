package ch.melrivel.payment.business.google.firebase.cloudmessaging;

import android.os.Handler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import o.Logger;
import o.FirebaseMessageTask;
import o.PushNotificationHandler;
import o.ServiceInjector;

/**
 * Class for associating background service with the wallet app
 * Any incoming call from the broker server of the Firebase service will trigger this service to run.
 */
public class FirebaseListenerService extends FirebaseMessagingService {
    @Inject public Handler handler;
    @Inject public PushNotificationHandler notificationReceiver;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Members are injected per message, after the base call, so the fields are only usable
        // from here on.
        super.onMessageReceived(remoteMessage);
        ServiceInjector.inject(this);

        // Generate log entry
        StringBuilder logMessage = new StringBuilder();
        logMessage.append("Firebase push-message received: \n");
        // A null message is still logged and still posted to the handler below, so the task must
        // cope with null.
        if (remoteMessage == null) {
            logMessage.append("<REMOTE MESSAGE IS NULL> (Warning)");
        } else {
            logMessage.append("ID: ").append(remoteMessage.getMessageId()).append("\n");
            logMessage.append("FROM: ").append(remoteMessage.getFrom()).append("\n");
            logMessage.append("TO: ").append(remoteMessage.getTo()).append("\n");
            logMessage.append("TIME SENT: ").append(remoteMessage.getSentTime()).append("\n");
            // Write the user optional data from push message in log
            logMessage.append("-- DATA:").append("\n");
            Map<String, String> data = remoteMessage.getData();
            // The empty marker is appended without a newline, which is harmless because no entries
            // follow it.
            if (data.isEmpty()) logMessage.append("<MESSAGE CARRIES NO ADDITIONAL DATA>");
            for (Map.Entry<String, String> entry : data.entrySet()) {
                logMessage.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }
        }
        Logger.log("PUSH", logMessage.toString());

        // Hand the message over for processing through the handler
        handler.post(new FirebaseMessageTask(this, remoteMessage));
    }
}
