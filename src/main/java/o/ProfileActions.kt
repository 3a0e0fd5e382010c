package o

/** Run each time the more menu's profile section is built. */
fun interface ProfileActions {
    fun openProfile()
}
