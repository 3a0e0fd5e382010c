package o

import com.google.gson.annotations.SerializedName

/**
 * The phone number step's check at the white-label backend (GeneralBackendClient's
 * onboarding/reboardingCheckPhoneNumber): the number the user typed, without spaces; the backend
 * answers by sending the SMS code to it.
 */
class PhoneNumberCheckRequest(
    @SerializedName("phoneNumber")
    @JvmField val phoneNumber: String,
)
