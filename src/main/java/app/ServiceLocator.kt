package app

import retrofit2.Retrofit

/**
 * Gives the pay-later repositories the Retrofit instance their service clients are created from,
 * built on first use.
 */
interface ServiceLocator {
    val apiFactory: Lazy<Retrofit>
}
