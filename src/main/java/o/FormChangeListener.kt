package o

/**
 * Told by the personal details form presenter (FormContracts) after each change of a field's
 * validity; the form presenter's callers name it VisibilityListener, a name o.VisibilityListener
 * (a UI state) already has.
 */
fun interface FormChangeListener {
    fun onChanged()
}
