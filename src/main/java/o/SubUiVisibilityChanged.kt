package o

/**
 * A change of which part of the address form is shown, handed to the address presenter.
 */
interface SubUiVisibilityChanged
