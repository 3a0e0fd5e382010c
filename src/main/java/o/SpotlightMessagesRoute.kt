/*
 * Fills a RouteResponse, whose body maps String keys to CMSContentMessage, with a url and three
 * spotlight messages: one coupon_melrivel, one coupon_cashback and one stampcard. The url comes
 * from this object's private decryptString, which uses the seed, index and lock of the shared
 * StringDecoderState together with this object's own decryptKey. No status code is set here, so
 * the RouteResponse keeps whatever it held before invoke ran.
 */
package o

import ch.melrivel.payment.datatransfer.cms.responses.CMSContentMessage
import ch.melrivel.payment.datatransfer.home.responses.enums.CMSMessageTypes

object SpotlightMessagesRoute : Function1<RouteResponse<Map<String, CMSContentMessage>>, Unit> {
    override fun invoke(response: RouteResponse<Map<String, CMSContentMessage>>) = response.run {
        // Interning the decoded url means each call yields the same String instance for equal
        // text.
        url = 47807.decryptString("").intern()
        // Each message is populated inside apply, so the order of the property assignments within
        // a block has no effect on the resulting object.
        body = mapOf(
            "" to CMSContentMessage().apply {
                image = ""
                contentID = ContentIdFactory.fromString("")
                merchantLogo = ""
                merchant = "SAS UAT Test Data on INT"
                // This first message is a coupon_melrivel coupon; badgeMain and both additional
                // badges are plain strings, so 2.50 is display text and is never parsed as an
                // amount here.
                messageType = CMSMessageTypes.coupon_melrivel
                title = "2.50 Sushi(en)_title_regular"
                summaryText = ""
                badgeAdditional1 = "Sushi(en)_a1"
                badgeMain = "2.50"
                // detailsText mixes HTML tags, named entities such as &ccedil; and &eacute;, the
                // numeric &#39;, raw symbols, a backslash written as \\ in source, and Lorem ipsum
                // filler, with Kotlin \n escapes adding real newlines after each <br />.
                detailsText = "<p>2.50 Sushi(en)-Coupon+*&ccedil;%&amp;/()=?`QWERTZUIOP&egrave;!ASDFGHJKL&eacute;&agrave;&pound;&gt;YXCVBNM;:<br />\n_1234567890&#39;^qwertzuiop&uuml;&auml;sdfghjkl&ouml;&auml;$&lt;yxcvbnm,.-&brvbar;@#&deg;&sect;&not;|&cent;&acute;~[]{}\\Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.<br />\nDuis autem vel eum iriure dolor in hendrerit in vulputate velit esse molestie consequat, vel illum dolore eu feugiat nulla facilisis at vero eros et accumsan et iusto odio dignissim qui blandit praesent luptatum zzril delenit augue duis dolore te feugait nulla facilisi. Lorem ipsum dolor sit amet, consectetuer adipiscing elit, sed diam nonummy nibh euismod tincidunt ut laoreet dolore magna aliquam erat volutpat.<br />\nUt wisi enim ad minim veniam, quis nostrud exerci tation ullamcorper suscipit lobortis nisl ut aliquip ex ea commodo consequat. Duis autem vel eum iriure dolor in hendrerit in vulputate velit esse molestie consequat, vel illum dolore eu feugiat nulla facilisis at vero eros et accumsan et iusto odio dignissim qui blandit praesent luptatum zzril delenit augue duis dolore te feugait nulla facilisi.<br />\nNam liber tempor cum soluta nobis eleifend option congue nihil imperdiet doming id quod mazim placerat facer possim assum. Lorem ipsum dolor sit amet, consectetuer adipiscing elit, sed diam nonummy nibh euismod tincidunt ut laoreet dolore magna aliquam erat volutpat. Ut wisi enim ad minim veniam, quis nostrud exerci tation ullamcorper suscipit lobortis nisl ut aliquip ex ea commodo consequat.<br />\nDuis autem vel eum iriure dolor in hendrerit in vulputate velit esse molestie consequat, vel illum dolore eu feugiat nulla facilisis.<br />\nAt vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed dia"
                badgeAdditional2 = "Sushi(en)_a2"
                imageWallet = ""
                reminderText = "This coupon expires today!"
            },
            "" to CMSContentMessage().apply {
                image = ""
                // summaryText ends in a carriage return and line feed, which are kept verbatim;
                // this message sets no badgeAdditional1, so that field stays at the
                // CMSContentMessage default.
                summaryText = "Spathiphyllum(en)\r\n"
                badgeMain = "14.99"
                detailsText = ""
                contentID = ContentIdFactory.fromString("")
                merchantLogo = ""
                merchant = "SAS System Test Data INT"
                messageType = CMSMessageTypes.coupon_cashback
                badgeAdditional2 = "Spathip(en)"
                imageWallet = ""
                reminderText = "This coupon expires today!"
                title = "Spathiphyllum(en)"
            },
            "" to CMSContentMessage().apply {
                image = ""
                summaryText = "This is the last spotlight message"
                // The details HTML is joined with + across source lines, and the bare \n pieces
                // put blank lines between paragraphs.
                detailsText = "<p><strong>Panda stamp card</strong></p>\n" +
                        "\n" +
                        "<p>This stamp card is the panda stamp card</p>\n" +
                        "\n" +
                        "<p>Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet. Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod tempor invidunt ut labore et dolore magna aliquyam erat, sed diam voluptua. At vero eos et accusam et justo duo dolores et ea rebum. Stet clita kasd gubergren, no sea takimata sanctus est Lorem ipsum dolor sit amet.<br />\nDuis autem vel eum iriure dolor in hendrerit in vulputate velit esse molest"
                contentID = ContentIdFactory.fromString("")
                merchantLogo = ""
                merchant = "SAS UAT Test Data INT"
                // The stampcard message sets no badgeMain or additional badges, so those keep
                // their defaults, while its reminderText still uses the coupon wording.
                messageType = CMSMessageTypes.stampcard
                imageWallet = ""
                reminderText = "This coupon expires today!"
                title = "7th Spotlight Message"
            }
        )
    }

    // Decodes an obfuscated string using the shared scratch state of StringDecoderState and this route's key
    private fun Int.decryptString(encoded: String): String {
        val chars = encoded.toCharArray()
        // StringDecoderState is also written by MoreItemsMockRoute's decoder, so seed and index
        // change only while its lock is held; otherwise two threads could reset each other's index
        // mid-loop.
        return synchronized(StringDecoderState.lock) {
            StringDecoderState.seed = this
            val decoded = CharArray(chars.size)
            StringDecoderState.index = 0
            while (StringDecoderState.index < chars.size) {
                // Per char: its code XOR index times seed, widened to Long, XOR decryptKey, then
                // narrowed to Int and Char so that only the low 16 bits remain; at index 0 the
                // seed term is zero, so only the key acts.
                decoded[StringDecoderState.index] = ((chars[StringDecoderState.index].code xor StringDecoderState.index * StringDecoderState.seed).toLong() xor decryptKey).toInt().toChar()
                StringDecoderState.index++
            }
            String(decoded)
        }
    }

    /**
     * Each route holds its own key, so the same seed and input decode differently here than in
     * MoreItemsMockRoute.
     */
    private var decryptKey = 8692598086482173519L
}
