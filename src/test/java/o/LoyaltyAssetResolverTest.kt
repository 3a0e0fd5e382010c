package o

import ch.melrivel.scheme.sdk.model.FileResolutionType
import ch.melrivel.walletapp.lib.modules.loyalty.implementation.exceptions.LoyaltyInvalidArgumentException
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** A loyalty program's logo and banner paths (o.LoyaltyAssetResolver over o.FileUrlBuilder). */
class LoyaltyAssetResolverTest {
    private val id = UUID.fromString("0b6c1f9e-3a52-4d8e-9d57-2f1e8a7c4b10")

    @Test
    fun eachImageIsItsAssetTypeAndAMissingIdIsTheLoyaltyModulesInvalidArgument() {
        assertEquals("smartphone/file/v5/files/$id/content?format=LOGO&resolution=XHDPI",
            LoyaltyAssetResolver.getLogo(FileResolutionType.XHDPI, id))
        assertEquals("smartphone/file/v5/files/$id/content?format=BANNER&resolution=MDPI",
            LoyaltyAssetResolver.getBanner(FileResolutionType.MDPI, id))
        assertThrows(LoyaltyInvalidArgumentException::class.java) { LoyaltyAssetResolver.getBanner(FileResolutionType.MDPI, null) }
    }
}
