package o

/**
 * Coil's request Options under the name the app's mappers take.
 */
typealias MapperOptions = coil.request.Options
