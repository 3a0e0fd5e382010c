/*
 * Moshi adapter that reads and writes AccountSummaryResponseInfo by hand. fromJson walks the
 * object once and matches each name against the options table. It hands every value to a per-type
 * adapter that is resolved from the Moshi instance at construction, and it records in a bit mask
 * which defaulted properties appeared. Afterwards it calls either the primary constructor or, when
 * a defaulted property was absent, the Kotlin synthetic default constructor, whose reflective
 * lookup is cached in constructorRef. toJson writes all four names in declaration order and passes
 * nulls on to the nested adapters.
 */
package ch.melrivel.scheme.sdk.retrofit.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSummaryResponseInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AccountSummaryResponseInfo>() {
    /**
     * The position of each name in this list is the case number that selectName returns below, so
     * reordering the list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("automaticConfirmationLimit",
            "p2pSettings", "obneVanSummary", "challengesSummary")
    private val currencyAmountInfoAdapter: JsonAdapter<CurrencyAmountInfo> =
            moshi.adapter(CurrencyAmountInfo::class.java, emptySet(),
            "automaticConfirmationLimit")
    private val p2PSettingsResponseInfoAdapter: JsonAdapter<P2PSettingsResponseInfo> =
            moshi.adapter(P2PSettingsResponseInfo::class.java, emptySet(), "p2pSettings")
    /**
     * These two adapters are typed as nullable, so their results are stored without the null
     * checks that the required properties get.
     */
    private val obneVanSummaryInfoAdapter: JsonAdapter<ObneVanSummaryInfo?> =
            moshi.adapter(ObneVanSummaryInfo::class.java, emptySet(), "obneVanSummary")
    private val challengesSummaryInfoAdapter: JsonAdapter<ChallengesSummaryInfo?> =
            moshi.adapter(ChallengesSummaryInfo::class.java, emptySet(), "challengesSummary")

    /**
     * Caches the reflective constructor lookup; Volatile makes a constructor found by one thread
     * visible to the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AccountSummaryResponseInfo>? = null

    /**
     * Required properties stay null until they are read. A missing one throws missingProperty
     * after the object ends, and an explicit JSON null throws unexpectedNull at once.
     */
    override fun fromJson(reader: JsonReader): AccountSummaryResponseInfo {
        var automaticConfirmationLimit: CurrencyAmountInfo? = null
        var p2pSettings: P2PSettingsResponseInfo? = null
        var obneVanSummary: ObneVanSummaryInfo? = null
        var challengesSummary: ChallengesSummaryInfo? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> automaticConfirmationLimit = currencyAmountInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("automaticConfirmationLimit",
                        "automaticConfirmationLimit", reader)
                1 -> p2pSettings = p2PSettingsResponseInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("p2pSettings", "p2pSettings", reader)
                2 -> {
                    obneVanSummary = obneVanSummaryInfoAdapter.fromJson(reader)
                    // Bit 2 (value 4) matches obneVanSummary's parameter position; clearing it
                    // stops the synthetic constructor from defaulting this property, even when the
                    // JSON held null.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    challengesSummary = challengesSummaryInfoAdapter.fromJson(reader)
                    // Bit 3 (value 8) marks challengesSummary as supplied, matching its fourth
                    // parameter position.
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 4 and 8 cleared is -1 - 4 - 8 = -13, so this branch runs only when both
        // optional names appeared; the required properties use no bits.
        if (mask0 == -13) {
            // Every defaulted property was read, so the constructor is called directly
            return AccountSummaryResponseInfo(
                    automaticConfirmationLimit =
                            automaticConfirmationLimit ?: throw Util.missingProperty("automaticConfirmationLimit",
                                    "automaticConfirmationLimit", reader),
                    p2pSettings =
                            p2pSettings ?: throw Util.missingProperty("p2pSettings", "p2pSettings",
                                    reader),
                    obneVanSummary = obneVanSummary,
                    challengesSummary = challengesSummary
            )
        }
        // Otherwise the synthetic constructor applies the defaults for the missing properties
        val localConstructor: Constructor<AccountSummaryResponseInfo> = this.constructorRef
                ?: AccountSummaryResponseInfo::class.java.getDeclaredConstructor(CurrencyAmountInfo::class.java,
                        P2PSettingsResponseInfo::class.java, ObneVanSummaryInfo::class.java,
                        ChallengesSummaryInfo::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask follows the four arguments, and the marker parameter gets null. For example, if
        // only obneVanSummary is present the mask is -5, so bit 8 stays set and challengesSummary
        // takes its declared default.
        return localConstructor.newInstance(
                automaticConfirmationLimit ?: throw Util.missingProperty("automaticConfirmationLimit",
                        "automaticConfirmationLimit", reader),
                p2pSettings ?: throw Util.missingProperty("p2pSettings", "p2pSettings", reader),
                obneVanSummary,
                challengesSummary,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, AccountSummaryResponseInfo: AccountSummaryResponseInfo?) {
        // A null object is rejected instead of being written as JSON null; wrapping the adapter
        // with nullSafe() handles null before this method is reached.
        AccountSummaryResponseInfo
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("automaticConfirmationLimit")
        currencyAmountInfoAdapter.toJson(writer, AccountSummaryResponseInfo.automaticConfirmationLimit)
        writer.name("p2pSettings")
        p2PSettingsResponseInfoAdapter.toJson(writer, AccountSummaryResponseInfo.p2pSettings)
        writer.name("obneVanSummary")
        obneVanSummaryInfoAdapter.toJson(writer, AccountSummaryResponseInfo.obneVanSummary)
        writer.name("challengesSummary")
        challengesSummaryInfoAdapter.toJson(writer, AccountSummaryResponseInfo.challengesSummary)
        writer.endObject()
    }

    /**
     * The text names this adapter in debugging output; 48 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AccountSummaryResponseInfo").append(')')
    }
}
