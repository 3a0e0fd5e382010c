package o

/** The base that ArrayUtils extends (a facade part of the standard library's array helpers); it adds nothing. */
open class LayoutHelper
