package ch.melrivel.issuing.walletapp.retrofit.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The issuer backend's answers are read through the generated Moshi adapters in the tree. */
@RunWith(RobolectricTestRunner::class)
class BackendModelJsonTest {
    private val adapter = Moshi.Builder().build().adapter(AccountCheckWithAttributesResponseInfo::class.java)

    @Test
    fun accountCheckResultIsReadAndUnknownKeysAreSkipped() {
        val info = adapter.fromJson("""{"unused":{"a":1},"accountCheckResult":"KNOWN"}""")
        assertEquals(AccountCheckResultInfo.KNOWN, info!!.accountCheckResult)
        assertEquals("""{"accountCheckResult":"UNKNOWN"}""", adapter.toJson(AccountCheckWithAttributesResponseInfo(AccountCheckResultInfo.UNKNOWN)))
    }

    @Test
    fun aMissingOrNullResultFailsParsing() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("{}") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"accountCheckResult":null}""") }
    }
}
