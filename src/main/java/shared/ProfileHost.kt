package shared

/** A screen hosting the profile settings. */
interface ProfileHost {
    interface Callback {
        /** The customer's profile was saved. */
        fun onProfileChanged()
    }
}
