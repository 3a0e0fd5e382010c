package common

/**
 * The stamp-card screens' coordinator: it opens a tapped card and loads the shown list again.
 */
interface StampCardsCoordinatorContract {

    interface Presenter {
        fun reload()
    }
}
