package o

import javax.inject.Inject

/** Reads the app's strings by id (o.ContactPresenter's rows). */
interface ResourceStrings {
    fun getString(id: Int): String
}

/** Tells an e-mail address from other text (o.ContactPresenter opens anything else as a web page). */
class EmailValidator @Inject constructor() {
    companion object {
        @JvmStatic
        fun isEmail(text: String): Boolean = InputValidator.isValidEmail(text)
    }
}

/** The intent helpers under the name o.ContactPresenter calls them by. */
typealias Intents = IntentFactory
