package app

import android.content.Context
import android.widget.TextView

/**
 * The title view of a list section.
 */
class SectionTitle(context: Context) : TextView(context)
