package o

/** An item of a list that ItemLoader loads: its id, the id of the item it stands for, its title. */
interface Item {
    val uuid: String
    val itemUuid: String?
    val title: String?
}
