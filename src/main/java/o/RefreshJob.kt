package o

/** The running refresh of a screen's data, as the screens keep it. */
typealias RefreshJob = kotlinx.coroutines.Job
