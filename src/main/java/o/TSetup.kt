package o

import retrofit2.Retrofit

/**
 * Gives the white-label backend's Retrofit that the repositories (o.View) create their services on;
 * the flag picks one of its setups, and the repositories in the tree all ask for false.
 */
fun interface TSetup {
    fun retrofit(variant: Boolean): Retrofit
}
