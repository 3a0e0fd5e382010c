package o

import com.google.gson.annotations.SerializedName

/**
 * The SMS code step's check at the white-label backend (GeneralBackendClient's
 * onboarding/reboardingVerifyOtp): the code from the SMS the phone number check sent.
 */
class OtpVerificationRequest(
    @SerializedName("otp")
    @JvmField val otp: String,
)
