/*
 * Converts field by field between CompatMeasureContentWidth and DropDownWidth. The two functions
 * mirror each other, so a round trip gives back an object with the same ten field values.
 */
package app

object PopupContext {

    /**
     * JvmStatic lets Java callers use PopupContext.toDropDownWidth directly. A field added to
     * either type has to be mapped here and in the reverse function, or it is left out of the
     * copy.
     */
    @JvmStatic
    fun toDropDownWidth(packed: CompatMeasureContentWidth) = DropDownWidth(
        uuid = packed.uuid,
        first = packed.first,
        second = packed.second,
        barcodeType = packed.barcodeType,
        status = packed.status,
        third = packed.third,
        number = packed.number,
        theme = packed.theme,
        fourth = packed.fourth,
        flag = packed.flag,
    )

    @JvmStatic
    fun toCompatMeasureContentWidth(relationshipParcelable: DropDownWidth) = CompatMeasureContentWidth(
        uuid = relationshipParcelable.uuid,
        first = relationshipParcelable.first,
        second = relationshipParcelable.second,
        barcodeType = relationshipParcelable.barcodeType,
        status = relationshipParcelable.status,
        third = relationshipParcelable.third,
        number = relationshipParcelable.number,
        theme = relationshipParcelable.theme,
        fourth = relationshipParcelable.fourth,
        flag = relationshipParcelable.flag,
    )
}
