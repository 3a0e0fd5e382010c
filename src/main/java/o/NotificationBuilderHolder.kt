/*
 * Injectable holder for a notification builder, which stays null until assigned.
 */
package o

import androidx.core.app.NotificationCompat
import javax.inject.Inject

public class NotificationBuilderHolder @Inject public constructor() {
    @JvmField
    public var builder: NotificationCompat.Builder? = null
}
