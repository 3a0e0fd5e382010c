package app

import ch.melrivel.payment.datatransfer.home.responses.SpotlightMessage

/**
 * One item of the spotlight carousel: a home stream message with the title and the text it shows
 * (its CMS title and summary, else the SAS message's own text).
 */
class SpotlightStateItem(val message: SpotlightMessage, val title: String, val text: String?)
