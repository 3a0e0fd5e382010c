package o

import android.content.Context

/** What ExperimentalFactory makes from the context; no caller reads a member of it. */
class Experimental(val context: Context)
