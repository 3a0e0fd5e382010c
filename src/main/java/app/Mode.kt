package app

interface Mode {
    object Default : Mode
    /**
     * The lambda handed to FilteredList always yields type.
     */
    class TypedList(
        values: List<ElementValue<*>>,
        val type: TypeRef
    ) : FilteredList(values, { type })
}
