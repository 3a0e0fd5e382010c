package core

import ch.bcv.melrivel.R
import ch.melrivel.payment.datatransfer.home.responses.FillerMessage
import java.util.Collections
import javax.inject.Inject

/**
 *  Provides a single filler message for the case that no messages are available.
 */
class FillerMessageProvider @Inject constructor(
        stringProvider: ResourceProvider,
) {

    @JvmField
    val fillerMessages: List<FillerMessage> = run {
        val headline: String = stringProvider.getString(R.string.noMessageAvailable_headerSpotlight)
        val copy: String = stringProvider.getString(R.string.noMessageAvailable_copySpotlight)

        Collections.singletonList(
                FillerMessage(null, headline, copy)
        )
    }
}
