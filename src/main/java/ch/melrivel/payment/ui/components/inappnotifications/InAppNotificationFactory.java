/*
 * Builds a notification ready for chaining. It inflates the banner layout against the provider's
 * root without attaching it and gives the notification an empty queue. It then looks up the title,
 * message and icon views, wires the body and close button to the notification's listeners, and
 * starts a pending entry with the given texts. Nothing is displayed until the caller calls show().
 */
package ch.melrivel.payment.ui.components.inappnotifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ch.melrivel.payment.R;
import ch.melrivel.payment.ui.activities.base.BaseActivity;

import java.util.LinkedList;

import javax.inject.Inject;

public class InAppNotificationFactory {

    @Inject
    public InAppNotificationFactory() {
    }

    public InAppNotification make(InAppNotificationRootViewProvider rootViewProvider, String title,
                                  String message) {

        InAppNotification notification = new InAppNotification();

        notification.rootProvider = rootViewProvider;

        ViewGroup rootView = rootViewProvider.getInAppNotificationRootView();
        // Passing the root with attachToRoot false only yields matching layout params, which
        // positionFromTop casts; show() does the actual adding.
        notification.notificationView =
                LayoutInflater.from(rootView.getContext()).inflate(R.layout.inapp_push, rootView,
                        false);
        notification.holderQueue = new LinkedList<>();
        notification.showing = false;
        notification.titleView = notification.notificationView.findViewById(
                R.id.melrivel_inapp_push_title);
        notification.messageView = notification.notificationView.findViewById(
                R.id.melrivel_inapp_push_msg);
        notification.iconView = notification.notificationView
                .findViewById(R.id.melrivel_inapp_push_img);


        notification.notificationView.findViewById(R.id.melrivel_inapp_push_layout)
                .setOnClickListener(notification.layoutClickListener);
        notification.notificationView.findViewById(R.id.melrivel_inapp_push_close)
                .setOnClickListener(notification.closeClickListener);
        // These land in the pending entry, which is queued only when show() is called.
        notification.title(title);
        notification.message(message);

        // For BaseActivity providers, the top margin is taken from getStepCount().
        if (rootViewProvider instanceof BaseActivity) {
            notification.positionFromTop(((BaseActivity) rootViewProvider).getStepCount());
        }
        return notification;
    }
}
