package o

/** The state SimpleStateViewModel holds; nothing in the tree reads a field of it. */
class SimpleState
