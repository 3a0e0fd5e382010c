package common

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import o.NavigationEvent

/**
 * Opens the screens the home screen's sections navigate to; HomeFragment hands it to the coroutine
 * that observes the sections' view models.
 */
class ActivityScreensNavController @Inject constructor() {
  fun open(context: Context, event: NavigationEvent) {
    context.startActivity(Intent(context, event.activityClass.java).putExtras(event.extras))
  }
}
