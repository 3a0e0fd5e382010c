package o

/**
 * The base of the loyalty module's failure callback (o.RequiresOptIn); no members named.
 */
interface onDraw
