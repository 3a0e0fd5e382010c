package o

/**
 * The component that DefaultComponentFactory builds.
 */
class DefaultComponent
