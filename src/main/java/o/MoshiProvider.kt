package o

import com.squareup.moshi.Moshi

/** The Moshi builder the repositories parse error bodies with (generated adapters are found by name). */
object MoshiProvider {
    fun builder(): Moshi.Builder = Moshi.Builder()
}
