package o

import kotlinx.coroutines.CoroutineScope

/** The scope a suspending task runs in (LoadImagesAction): kotlinx's CoroutineScope. */
typealias TaskScope = CoroutineScope
