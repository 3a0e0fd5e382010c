package shared

import java.text.MessageFormat

/**
 * Fills the {0}, {1} ... placeholders of a translated text.
 */
fun formatMessage(pattern: String, vararg args: Any?): String = MessageFormat.format(pattern, *args)
