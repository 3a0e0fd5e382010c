package app

/**
 * Offsets for aligning an item inside the bounds of a layout.
 */
internal object ItemAlignment {

    /**
     * Example: start 10, end 110, item size 20 gives 10 + (100 - 20) / 2 = 50; integer division
     * drops any odd pixel.
     */
    private val center: (LayoutBounds, ItemBounds) -> Int = { layoutInfo1, layoutInfo2 ->
        layoutInfo1.startOffset() + ((layoutInfo1.endOffset() - layoutInfo1.startOffset() - layoutInfo2.size()) / 2)
    }

    private val end: (LayoutBounds, ItemBounds) -> Int = { layoutInfo1, layoutInfo2 ->
        layoutInfo1.endOffset() - layoutInfo2.size()
    }

    private val start: (LayoutBounds, ItemBounds) -> Int = { layoutInfo1, _ ->
        layoutInfo1.startOffset()
    }

    fun startAlignment():
            (LayoutBounds, ItemBounds) -> Int = start

}
