package o

/** Holds the items shown (ItemLoader reads the first). */
interface ItemsHolder {
    val items: List<Item>
}
