package o

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The size resolver of an image's layout (ConstraintsLayoutModifier): its size comes from the measure pass. */
class ConstraintsLayoutModifierTest {
    @Test
    fun theSizeWaitsForTheFirstMeasurePass() = runBlocking {
        assertNull(withTimeoutOrNull(200) { ConstraintsLayoutModifier().size() })
    }
}
