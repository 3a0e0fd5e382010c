package o

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KClass

/**
 * A screen that a home section asks to open: the activity and the extras of its intent. The home
 * screen's observer block collects the sections' events and starts them.
 */
open class NavigationEvent(val activityClass: KClass<out Activity>, val extras: Bundle = Bundle()) {
    /** A link, opened by the home screen's link handler rather than started as an activity. */
    class ExternalLink(val url: String) : NavigationEvent(Activity::class)
}
