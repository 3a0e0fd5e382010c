package o

import android.os.Handler

/** The loyalty presenter o.LoyaltyPresenterFactory makes, with what it is given. */
class enumMapping(
    val res: IdRes,
    val title: setTitle,
    val tracker: ActionLogger,
    val proxy: `IMediaControllerCallback$Stub$Proxy`,
    val authManager: `PipHintTrackerKt$trackPipAnimationHintView$flow$1$1`,
)

/** What o.MenuRes makes, with what it is given. */
class LayoutRes(
    val size: getAutoSizeMaxTextSize,
    val api: PlaybackStateCompatApi22,
    val first: Any,
    val second: Any,
    val proxy: `IMediaControllerCallback$Stub$Proxy`,
    val handler: Handler,
    val view: onDropForView,
    val requiresApi: RequiresApi,
)

/** The dependencies those factories hand on (the names are the tree's; nothing is called on them here). */
interface IdRes

interface setTitle

interface `IMediaControllerCallback$Stub$Proxy`

interface `PipHintTrackerKt$trackPipAnimationHintView$flow$1$1`

interface getAutoSizeMaxTextSize

interface onDropForView

interface RequiresApi
