package o

import kotlin.collections.builders.ListBuilder

open class SwitchTypefaceByIndex {
    companion object {
        // Seals the root builder so that it can no longer be modified; sublist views and already sealed builders are rejected.
        @JvmStatic
        fun <E> asReadOnly(list: List<E>): List<E> {
            val listBuilder = list as ListBuilder<E>
            // Views throw IllegalStateException, while builders that are already sealed throw
            // UnsupportedOperationException.
            if (listBuilder.backing != null) {
                throw IllegalStateException()
            }
            val root = listBuilder.root
            if (listBuilder.isReadOnly || (root != null && root.isReadOnly)) {
                throw UnsupportedOperationException()
            }
            listBuilder.isReadOnly = true
            return listBuilder
        }
    }
}
