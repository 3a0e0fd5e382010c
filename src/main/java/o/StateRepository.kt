package o

/** The store StateLabelViewModel is given and keeps; nothing in the tree reads it, so it has no members. */
interface StateRepository
