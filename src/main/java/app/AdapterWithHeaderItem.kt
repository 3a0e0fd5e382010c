package app

/**
 * Type and item are mutable, so a wrapper can be retagged or repointed after creation.
 */
data class AdapterWithHeaderItem<T>(var type: Int, var item: T) {

    companion object {

        // Wraps every element as a regular item (type 1).
        fun <T> wrapItems(list: List<T>): List<AdapterWithHeaderItem<T>> = list
            .map { AdapterWithHeaderItem(1, it) }
            .toMutableList()

    }

}
