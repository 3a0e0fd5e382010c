package o

// Every lookup below goes through this single function.
private var resolver: (() -> ResolvedValue) -> ResolvedValue = { it() }

/**
 * The lookup is passed as a lambda, so resolver decides when it runs.
 */
fun resolveFirst() = resolver { ValueSources.primary() }

/**
 * invoke is the same call as the shorthand used by the other lookups.
 */
fun resolveNested() = resolver.invoke { ValueSources.nested().current() }

fun resolveSecond() = resolver { ValueSources.secondary() }
