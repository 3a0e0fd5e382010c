/*
 * Declares a three-phase step; only execute may throw a notification module exception.
 */
package o;

import ch.melrivel.walletapp.lib.modules.notification.NotificationModuleException;

public interface NotificationStep {

    void prepare();

    void execute() throws NotificationModuleException;

    void complete();
}
