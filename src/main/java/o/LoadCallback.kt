package o

/** What a Loader.Factory makes a loader with, beside its options; no member is called. */
interface LoadCallback
