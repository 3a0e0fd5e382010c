package app

/** A load's state as a [StateLoader] holds it. */
class LoadState<T>
