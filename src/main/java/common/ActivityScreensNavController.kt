package common

import javax.inject.Inject

/**
 * Opens the screens the home screen's sections navigate to; HomeFragment hands it to the coroutine
 * that observes the sections' view models.
 */
class ActivityScreensNavController @Inject constructor()
