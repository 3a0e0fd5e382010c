package o

/** The component DefaultComponentFactory hands out; it holds nothing. */
class DefaultComponent
