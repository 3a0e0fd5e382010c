package o

import kotlin.coroutines.Continuation

/** The continuation that o.ContinuationAuthCallback resumes. */
typealias createDisabledStateList<T> = Continuation<T>
