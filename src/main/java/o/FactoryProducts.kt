package o

import android.content.Context

/** The base of CaptureMarker; it names no members. */
interface CaptureMarkerBase

/** What ChildrenLoadedFactory builds over its one dependency; nothing calls on it. */
class ChildrenLoadedService(dependency: Any?)

/** What ContextTaskFactory builds over a context; nothing calls on it. */
class ContextTask(val context: Context)

/** What ContextWriterFactory builds over a context; nothing calls on it. */
class ContextWriter(val context: Context)

/** What DestroyProvider hands out (NewTabFactory hands it on); nothing calls on it. */
class DestroyHandler
