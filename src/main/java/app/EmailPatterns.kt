package app

import android.util.Patterns
import java.util.regex.Pattern

/** The pattern the MELRIVEL ID's e-mail page checks an e-mail address against. */
internal object EmailPatterns {
    val EMAIL: Pattern = Patterns.EMAIL_ADDRESS
}
