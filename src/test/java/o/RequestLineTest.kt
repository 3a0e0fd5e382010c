package o

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test

/** The request target of the request line (RequestLine). */
class RequestLineTest {
    @Test
    fun theQueryStaysEncoded() {
        assertEquals("/pay?note=a%20b&to=x%26y", RequestLine.assemblePath("https://h/pay?note=a%20b&to=x%26y".toHttpUrl()))
    }
}
