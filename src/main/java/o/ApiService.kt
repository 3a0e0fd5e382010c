package o

/** The items backend that the items view models are built with; nothing in the tree calls it yet. */
interface ApiService
