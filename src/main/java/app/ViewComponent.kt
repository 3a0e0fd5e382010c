package app

/**
 * A component that has a view; it declares no members of its own.
 */
interface ViewComponent
