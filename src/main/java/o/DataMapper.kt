package o

/**
 * Coil's Mapper under the name the app's mappers implement.
 */
typealias DataMapper<T, V> = coil.map.Mapper<T, V>
