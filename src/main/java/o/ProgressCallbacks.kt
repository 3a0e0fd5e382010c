package o

/**
 * The progress base of the UOF connection list's listener (o.ConnectionListener); no members named.
 */
interface ProgressCallbacks {

    interface ProgressCallback
}
