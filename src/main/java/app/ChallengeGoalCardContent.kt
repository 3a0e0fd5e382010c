package app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ch.melrivel.payment.business.challenges.ChallengeType
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda

// Row with the duration info, a vertical divider and the goal info.
class ChallengeGoalCardContent(
    private val uiState: ChallengeUiState,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    /**
     * The mask 0b1011 checks the force bit plus the changed bits of the single parameter; the
     * value 2 means it is unchanged and not forced.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to do when the parameters are unchanged and the composer may skip.
        if ((changed and 0b1011) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1632252846, changed, -1,
                    "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.screens.ChallengeGoalCard.<anonymous> (ChallengeDetailScreen.kt:394)")
            }
            val rowModifier = Modifier.fillMaxWidth()
            // Every start group below must be matched by an end group in reverse order, or the
            // slot table becomes corrupt.
            composer.startReplaceableGroup(693286680)
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val rowDensity = composer.consume(LocalDensity)
            val rowDirection = composer.consume(LocalLayoutDirection)
            val rowConfiguration = composer.consume(LocalViewConfiguration)
            val rowConstructor = ComposeUiNode.Constructor
            val rowMaterializer = materializerOf(rowModifier)
            // Layout nodes can only be emitted with a UI applier present; otherwise this call
            // throws.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            // Reuse is disabled while the node properties are set and enabled again just after.
            composer.disableReusing()
            val rowUpdater = Updater<ComposeUiNode>(composer)
            rowUpdater.set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            rowUpdater.set(rowDensity, ComposeUiNode.SetDensity)
            rowUpdater.set(rowDirection, ComposeUiNode.SetLayoutDirection)
            rowUpdater.set(rowConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // The materializer applies the modifier to the node before its children are composed.
            rowMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val scope: RowScope = RowScopeInstance
            // Each side gets weight 1, so the two items split the width left after the divider
            // column.
            val durationModifier = with(scope) { Modifier.weight(1f) }

            // Duration text: start date for upcoming challenges, remaining time otherwise.
            composer.startReplaceableGroup(-512596527)
            if (isTraceInProgress()) {
                traceEventStart(-512596527, 8, -1,
                    "ch.melrivel.payment.ui.activities.mobilemarketing.challenges.screens.getChallengeDurationString (ChallengeDetailScreen.kt:448)")
            }
            val durationText: String
            // Upcoming challenges show a start date, and all other types show the remaining time.
            when (uiState.type) {
                ChallengeType.Upcoming -> {
                    composer.startReplaceableGroup(-876958746)
                    // The pattern gives day and month only, so a start date of 5 March reads
                    // "05.03.".
                    val startDate = DateTimeFormatter.ofPattern("dd.MM.").format(uiState.startDate)
                    durationText = stringResource(ch.bcv.melrivel.R.string.pkapp_challengeOverview_startsOn,
                        arrayOf<Any>(startDate), composer, 64)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-876958589)
                    durationText = stringResource(
                        if (uiState.remainingTime > 1) {
                            ch.bcv.melrivel.R.string.pkapp_challengeOverview_remainingTimeAllFullTextPlural
                        } else {
                            ch.bcv.melrivel.R.string.pkapp_challengeOverview_remainingTimeAllFullTextSingular
                        },
                        arrayOf<Any>(uiState.remainingTime), composer, 64)
                    composer.endReplaceableGroup()
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceableGroup()

            ChallengeInfoItem(durationModifier, ch.melrivel.payment.R.drawable.ic_challenge_time, durationText,
                composer, 0)

            // The padding sets where the divider sits within the 58 dp column.
            val columnModifier = Modifier.padding(top = 21.dp, bottom = 5.dp)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val columnDensity = composer.consume(LocalDensity)
            val columnDirection = composer.consume(LocalLayoutDirection)
            val columnConfiguration = composer.consume(LocalViewConfiguration)
            val columnConstructor = ComposeUiNode.Constructor
            val columnMaterializer = materializerOf(columnModifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val columnUpdater = Updater<ComposeUiNode>(composer)
            columnUpdater.set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            columnUpdater.set(columnDensity, ComposeUiNode.SetDensity)
            columnUpdater.set(columnDirection, ComposeUiNode.SetLayoutDirection)
            columnUpdater.set(columnConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            columnMaterializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val dividerModifier = Modifier
                .background(Color(0xFF979797))
                .width(1.dp)
                .height(58.dp)
            // The background, width and height of the modifier draw the visible line.
            Divider(dividerModifier, 0L, 0f, 0f, composer, 0, 14)
            // These ends close the column's groups and node before the goal item is added to the
            // row.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            ChallengeInfoItem(with(scope) { Modifier.weight(1f) }, ch.melrivel.payment.R.drawable.ic_challenge_goal,
                uiState.goalText, composer, 0)
            // These ends close the row's groups and node that were opened above.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
