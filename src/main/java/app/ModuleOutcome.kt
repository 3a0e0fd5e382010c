/*
 * Outcomes a module can report: five singleton objects, and a Failure carrying a ModuleError.
 */
package app

import ch.melrivel.walletapp.lib.commons.errors.ModuleError

sealed class ModuleOutcome {

    object Inactive : ModuleOutcome()

    /**
     * Its constructor and error are module-internal.
     */
    class Failure internal constructor(internal val error: ModuleError) : ModuleOutcome()

    object Active : ModuleOutcome()

    object Dismissed : ModuleOutcome()

    object Finished : ModuleOutcome()

    object Default : ModuleOutcome()
}
