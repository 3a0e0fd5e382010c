package common

import android.content.Context
import ch.melrivel.payment.business.inapplinks.AppLink

/**
 * Opens [link]'s screen with [item], as the screens call it on the link processor; the processor that
 * knows every link (internal.AppLinkProcessor) launches it. False when it opened nothing.
 */
fun AppLinkProcessor.openAppLink(context: Context, link: AppLink, item: String?, finishCurrent: Boolean): Boolean =
    (this as internal.AppLinkProcessor).launch(context, link, item, finishCurrent)
