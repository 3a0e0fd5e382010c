/*
 * Holds three functions that give the scroll offset placing an item at the start, center or end of
 * a layout's scroll range. Only the start function is exposed, through startAlignment.
 */
package app

import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

/**
 * Offsets for aligning an item inside the bounds of a layout.
 */
@OptIn(ExperimentalSnapperApi::class)
internal object ItemAlignment {

    /**
     * Example: offsets 0 to 1000 and an item size of 200 give 0 + (1000 - 0 - 200) / 2 = 400.
     * Integer division drops any remainder.
     */
    private val center: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = { layoutInfo1, layoutInfo2 ->
        layoutInfo1.startScrollOffset + ((layoutInfo1.endScrollOffset - layoutInfo1.startScrollOffset - layoutInfo2.size) / 2)
    }

    private val end: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = { layoutInfo1, layoutInfo2 ->
        layoutInfo1.endScrollOffset - layoutInfo2.size
    }

    private val start: (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = { layoutInfo1, _ ->
        layoutInfo1.startScrollOffset
    }

    fun startAlignment():
            (SnapperLayoutInfo, SnapperLayoutItemInfo) -> Int = start

}
