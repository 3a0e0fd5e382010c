package o

import common.Presenter

/**
 * The card reader flow's presenter as the card id step calls it: it checks the card number typed
 * (answering the step's [CardIdView]). The card reader flow's registration service is not in the
 * tree, so nothing implements it yet.
 */
interface CardIdPresenter : Presenter {
    fun submitCardId(cardId: String)
}
