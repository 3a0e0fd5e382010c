/*
 * Checks how BadgeRewardingViewModel places a won badge: it subtracts the second offset from the
 * first and adds half the space left between the Extra-sized box and the measured icon, and reset
 * restores a zero offset and an Extra-sized box.
 */
package ch.melrivel.payment.ui.activities.mobilemarketing.challenges

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import common.BadgeRewardingViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the won badge is drawn: centred in its full-size box over the measured icon, and reset. */
class BadgeRewardingTest {
    private val viewModel = BadgeRewardingViewModel()

    @Test
    fun badgeIsCentredOverTheIconThenReset() {
        // Every expected value is derived from Extra, so the test holds whatever Extra is.
        val extra = BadgeRewardingViewModel.Extra.value
        BadgeSizeSetter(viewModel)(DpSize(60.dp, 40.dp))
        BadgeRewardingOffsetSetter(viewModel)(300f, 500f)
        SecondOffsetSetter(viewModel)(10f, 20f)
        CenterBadgeOffsets(viewModel)(Density(1f))

        // With density 1 and a 60×40 icon, the spare room is Extra−60 by Extra−40.
        assertEquals(Offset(extra - 60f, extra - 40f), viewModel.centerBadge)
        val state = viewModel.uiState.value
        assertEquals(DpSize(60.dp, 40.dp), state.badgeSize)
        // 290 and 480 are 300−10 and 500−20; half the spare room is added to centre the icon.
        assertEquals(Offset(290f + (extra - 60f) / 2, 480f + (extra - 40f) / 2), state.animationOffset)

        ResetBadgeState(viewModel)()
        assertEquals(Offset(0f, 0f), viewModel.uiState.value.animationOffset)
        assertEquals(DpSize(BadgeRewardingViewModel.Extra, BadgeRewardingViewModel.Extra), viewModel.uiState.value.badgeSize)
    }
}
