package o

/**
 * The lifecycle and listener sides of a content screen as o.ContentApi names them; the tree names no
 * members.
 */
interface ContentBase {
    interface Lifecycle

    interface ContentListener<T>
}
