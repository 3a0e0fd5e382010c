package o

/** Holds the services a repository looks up by type when it first needs them. */
class ComponentHolder(val resolver: Map<Class<*>, Any>)
