/*
 * Stores the time registration was completed as epoch milliseconds in a private shared preferences
 * file.
 */
package o

import android.content.Context
import android.content.SharedPreferences

import java.time.Instant
import java.time.ZonedDateTime

import javax.inject.Inject

class SecureStorage @Inject constructor(contextProvider: ContextProvider) {
    val sharedPreferences: SharedPreferences = contextProvider.context.getSharedPreferences("common_encrypted_shared_prefs", Context.MODE_PRIVATE)

    fun saveRegistrationCompletedTime(zonedDateTime: ZonedDateTime) {
        // The instant is rebuilt from epoch seconds plus the time's nanoseconds, so sub-second
        // precision is kept down to the millisecond; for example, 12:00:00.250 adds 250 ms.
        sharedPreferences.edit()
            .putLong(
                "whitelabel_registration_completed_time",
                Instant.ofEpochSecond(zonedDateTime.toEpochSecond(), zonedDateTime.toLocalTime().nano.toLong()).toEpochMilli()
            )
            .apply()
    }
}
