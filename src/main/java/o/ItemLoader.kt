/*
 * Loads data for a holder's first item: its list when it has an owner, and its title either from
 * the item itself or from the service.
 */
package o

object ItemLoader {

    @JvmStatic
    suspend fun loadItemList(service: ItemService, holder: ItemsHolder): List<Item> {
        // An empty holder, or a first item without an owner, returns an empty list without calling
        // the service.
        val uuid = holder.items.firstOrNull()?.let {
            if ((it as Collapsible).owner() != null) {
                it.uuid
            } else null
        } ?: return listOf()
        return service.fetchListAsync(uuid).await() ?: listOf()
    }

    @JvmStatic
    suspend fun loadItemTitle(service: ItemService, holder: ItemsHolder): String? {
        val source = holder.items.firstOrNull() ?: return null
        val itemUuid = source.itemUuid
        // an owned item already carries its title
        if ((source as Collapsible).owner() != null) {
            return source.title
        }
        if (itemUuid == null) {
            return null
        }
        return service.requestItem(itemUuid)?.title
    }
}
