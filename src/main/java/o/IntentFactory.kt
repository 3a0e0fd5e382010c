/*
 * Gathers Android intent helpers, a shared Moshi configuration and a random session id generator.
 * The companion functions build plain, component, dial and email intents, one-shot pending intents
 * and intent filters, and the injectable instance's create forwards to createIntent. MoshiDefaults
 * holds one Moshi.Builder that both MoshiBuilderProvider and SdkRetrofitClient build from.
 */
package o

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import com.squareup.moshi.Moshi
import java.security.SecureRandom
import javax.inject.Inject
import ch.melrivel.scheme.sdk.retrofit.infrastructure.BigDecimalAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.BigIntegerAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.ByteArrayAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.LocalDateAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.LocalDateTimeAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.OffsetDateTimeAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.URIAdapter
import ch.melrivel.scheme.sdk.retrofit.infrastructure.UUIDAdapter

/**
 * Helpers for building intents, pending intents and intent filters.
 */
class IntentFactory @Inject constructor() {
    companion object {
        @JvmStatic
        fun createIntent(): Intent = Intent()

        @JvmStatic
        fun newIntent(): Intent = Intent()

        @JvmStatic
        fun createComponentIntent(context: Context, c: Class<*>): Intent = Intent(context, c)

        // One-shot pending intent, marked immutable above Android 11.
        @JvmStatic
        fun createPendingIntent(context: Context, intent: Intent, i: Int): PendingIntent {
            // The request code i tells pending intents apart: with the same code and an equal
            // intent, the system treats them as the same PendingIntent.
            return PendingIntent.getActivity(
                context,
                i,
                intent,
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
                } else {
                    PendingIntent.FLAG_ONE_SHOT
                }
            )
        }

        @JvmStatic
        fun createIntentFilter(s: String): IntentFilter = IntentFilter(s)

        /** Opens the dialer with the number, without placing the call. */
        @JvmStatic
        fun createPhoneIntent(number: String): Intent =
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        @JvmStatic
        fun dial(number: String): Intent = createPhoneIntent(number)

        /** A chooser for writing to the addresses; the mailto URI has none, they go in the EMAIL extra. */
        @JvmStatic
        fun email(addresses: Array<String>): Intent = Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_EMAIL, addresses), null)
    }

    /** An empty intent; the caller sets its target. */
    fun create(): Intent = createIntent()

    /**
     * Shared Moshi builder with the SDK's type adapters.
     */
    object MoshiDefaults {
        // This single builder is shared and mutable, so adapters added to it later also appear in
        // every Moshi built afterwards, here and in SdkRetrofitClient.
        val moshiBuilder: Moshi.Builder = Moshi.Builder()
            .add(OffsetDateTimeAdapter())
            .add(LocalDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(UUIDAdapter())
            .add(ByteArrayAdapter())
            .add(URIAdapter())
            .add(BigDecimalAdapter())
            .add(BigIntegerAdapter())

        // Built on first access by MoshiBuilderProvider from the same shared builder.
        private val moshi: Moshi by lazy(MoshiBuilderProvider)
    }

    class SessionIdGenerator {
        companion object {
            // 64 random characters from a URL-safe alphabet.
            @JvmStatic
            fun generateSessionId(): String {
                // ints(64L, 0, 64) yields 64 values in 0..63, and each one is a valid index into
                // the 64-character alphabet, so every character carries 6 bits. For example, 36
                // maps to '-' and 38 maps to 'A'.
                return SecureRandom().ints(64L, 0, 64)
                    .mapToObj { "0123456789abcdefghijklmnopqrstuvwxyz-_ABCDEFGHIJKLMNOPQRSTUVWXYZ"[it] }
                    .collect(
                        { StringBuilder() },
                        { builder, c -> builder.append(c) },
                        { builder, other -> builder.append(other) }
                    )
                    .toString()
            }
        }
    }

}
