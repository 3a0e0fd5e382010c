package o

/**
 * What a drawable is requested for, as a bitmap policy weighs it.
 */
interface DrawableRequest
