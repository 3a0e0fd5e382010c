package o

/**
 * The rows of the more menu, grouped in sections; without account data (null) the rows whose
 * subtitle comes from the account are listed without it.
 */
interface MoreMenuRepository {
    fun getItems(params: ItemsParams?): List<MoreMenuSection>
}
