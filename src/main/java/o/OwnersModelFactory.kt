/*
 * Dagger factory that builds an OwnersModel, asking its OwnerRegistry provider on each get() call.
 */
package o

import dagger.internal.Factory
import javax.inject.Provider

class OwnersModelFactory private constructor(
        private val ownerRegistryProvider: Provider<OwnerRegistry>) : Factory<OwnersModel> {

    override fun get() = OwnersModel(ownerRegistryProvider.get())

    companion object {
        // The only way in, since the constructor is private.
        @JvmStatic
        fun create(ownerRegistryProvider: Provider<OwnerRegistry>) =
                OwnersModelFactory(ownerRegistryProvider)
    }
}
