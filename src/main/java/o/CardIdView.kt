package o

import common.RegistrationView

/**
 * The card id step as its presenter sees it: [refresh] tells it the card id was rejected.
 */
interface CardIdView : RegistrationView {
    fun refresh()
}
