package o

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation

/** kotlinx's CancellableContinuation under the name o.ContinuationAuthCallback takes. */
typealias isLegacyDevice<T> = CancellableContinuation<T>

/** The continuation that o.ContinuationAuthCallback resumes. */
typealias createDisabledStateList<T> = Continuation<T>
