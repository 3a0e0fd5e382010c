package o

/** The simple name of [value]'s class, as job states print themselves (CompletedExceptionally). */
internal fun classSimpleName(value: Any): String = value::class.java.simpleName
