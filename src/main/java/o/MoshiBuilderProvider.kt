/*
 * Supplies a Moshi built from the shared IntentFactory.MoshiDefaults builder, for use as a lazy
 * initializer.
 */
package o

import com.squareup.moshi.Moshi

object MoshiBuilderProvider : () -> Moshi {
    override fun invoke(): Moshi {
        val moshiBuilder = IntentFactory.MoshiDefaults.moshiBuilder
        return moshiBuilder.build()
    }
}
