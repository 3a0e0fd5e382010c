package o

import com.google.gson.annotations.SerializedName

/**
 * The re-boarding step with a PIN reset (GeneralBackendClient's reboardingRegisterWithNewPin): the
 * device's UUID and password that the PIN reset with re-boarding kept before the app was reset.
 */
class UuidRegistrationRequest(
    @SerializedName("deviceUuid")
    @JvmField val deviceUuid: String?,
    @SerializedName("devicePassword")
    @JvmField val devicePassword: String?,
)
