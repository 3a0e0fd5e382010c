/*
 * Singleton source typed to Nothing, so it can yield no elements; getItem returns the same object
 * for every index.
 */
package o

object EmptyTemplate : ValueSource<Nothing> {
    override fun getItem(i: Int): LoadingIndicatorView<Nothing> {
        return this
    }

    override fun iterator(): Iterator<Nothing> {
        return EmptyHolder
    }
}
