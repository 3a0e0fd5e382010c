package o

/** The registry a ProcessorClient is made with; no member is called. */
interface ProcessorRegistry
