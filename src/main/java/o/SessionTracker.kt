package o

/** The session tracker SessionTimer creates lazily; nothing calls on it. */
interface SessionTracker

/** The session store SessionTimer keeps; nothing here calls on it. */
interface SessionStore
