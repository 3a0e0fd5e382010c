package common

/** The platform API that AppContexts.ContextHolder and o.DependencyFactory are given; nothing calls on it. */
interface PlatformApi
