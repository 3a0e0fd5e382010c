package o

/** Base of the result view o.LoggingResultView; it adds no members. */
abstract class BaseResultView
