package ch.melrivel.payment.ui.activities.base.contentloading.async

/**
 * When an async content activity starts loading its content.
 */
enum class LoadStrategy {
    /**
     * Loading starts only when triggered explicitly.
     */
    MANUAL,

    ON_CREATE,

    ON_CREATE_SILENT,

    ON_RESUME
}
