/*
 * Supplies the banner's parent ViewGroup and the activity checked for finishing before display.
 */
package ch.melrivel.payment.ui.components.inappnotifications;

import android.app.Activity;
import android.view.ViewGroup;

public interface InAppNotificationRootViewProvider {
    ViewGroup getInAppNotificationRootView();

    Activity getAttachedActivity();
}
