package o

/** Builds the more menu's sections from the account data (null before it is loaded). */
interface SectionListProvider : MoreMenuRepository {
    fun sections(settings: AccountSettings?): List<SettingsSection>

    override fun getItems(params: ItemsParams?): List<MoreMenuSection> = sections(params)
}
