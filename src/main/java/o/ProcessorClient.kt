package o

import android.content.Context

/** What ProcessorClientFactory makes from the context and the registry; no caller reads a member of it. */
class ProcessorClient(val context: Context, val registry: ProcessorRegistry)
