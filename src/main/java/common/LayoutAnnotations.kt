package common

/**
 * The content layout and toolbar title that a content-loader fragment declares by annotation
 * (read as ScreenLookup reads them).
 */
object LayoutAnnotations {

    class ContentLayoutInfo(val layoutRes: Int)

    class ToolbarTitleInfo(val titleRes: Int)

    /** Null when the fragment declares no layout. */
    @JvmStatic
    fun findContentLayout(screen: Any): ContentLayoutInfo? =
        ScreenLookup.findLayoutProvider(screen)?.let { ContentLayoutInfo(it.layoutResId) }

    /** Null when the fragment declares no title. */
    @JvmStatic
    fun findToolbarTitle(screen: Any): ToolbarTitleInfo? =
        ScreenLookup.findToolbarTitleProvider(screen)?.let { ToolbarTitleInfo(it.titleResId) }
}
