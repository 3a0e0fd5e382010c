/*
 * Defines a suspending lifecycle for configuration items, in which subclasses supply create,
 * update, delete and save, and createAndSave chains creation to persistence.
 */
package o

abstract class ConfigurationHandler {
    abstract suspend fun create(priority: Int): MutableList<ConfigurationItem>

    open suspend fun createAndSave(priority: Int): List<ConfigurationItem> {
        val createdConfigurations: MutableList<ConfigurationItem> =
            create(priority)

        // Persists the newly created items before the same list is returned to the caller.
        save(createdConfigurations)

        return createdConfigurations
    }

    abstract suspend fun update(configurations: List<ConfigurationItem>)

    abstract suspend fun delete(configuration: ConfigurationItem)

    abstract suspend fun save(configurations: List<ConfigurationItem>)
}
