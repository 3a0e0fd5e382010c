package o

/**
 * One configuration that a ConfigurationHandler creates, saves, updates and deletes.
 */
interface ConfigurationItem
