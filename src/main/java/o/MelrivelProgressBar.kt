package o

import android.content.Context
import android.widget.ProgressBar

/**
 * The app's progress bar.
 */
class MelrivelProgressBar(context: Context) : ProgressBar(context)
