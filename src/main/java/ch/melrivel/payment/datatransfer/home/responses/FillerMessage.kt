/*
 * Spotlight message whose CMS type is fixed to extra_filler and whose fragment type is fixed to
 * EXTRA_FILLER, which maps to MarketingFillerDetailsFragment. It takes its title and details text
 * from the constructor.
 */
package ch.melrivel.payment.datatransfer.home.responses

import ch.melrivel.payment.R
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes
import ch.melrivel.payment.datatransfer.home.responses.enums.MessageTypeFragmentMap
import ch.melrivel.walletapp.lib.modules.mobilemarketing.dto.JalleRiaItem

class FillerMessage(item: JalleRiaItem?, title: String, detailsText: String) : SpotlightMessage(item) {

    @JvmField
    val imageRes = R.drawable.spotlight_no_message_available

    init {
        setMessageType(CMSMessageTypes.extra_filler)
        type = MessageTypeFragmentMap.EXTRA_FILLER
        cmsContentMessage.title = title
        cmsContentMessage.detailsText = detailsText
    }

}
