package o

import kotlinx.coroutines.Deferred

/** Where ItemLoader fetches an owned item's list and an unowned item's details. */
interface ItemService {
    fun fetchListAsync(uuid: String): Deferred<List<Item>?>
    suspend fun requestItem(itemUuid: String): Item?
}
