@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * Lays out an optional start icon, a main text line, and an optional caption line below that text.
 */
class LabelledRowContent(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val startIcon: Int?,
    private val dirty: Int,
    private val clickableContentAlpha: Float,
    private val mainText: AnnotatedString,
    private val text: String?,
    private val label: Int?,
    private val labelAnnotatedText: AnnotatedString,
    private val contentAlpha: Float
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bits 0b1011 of changed equal 2 only when nothing relevant changed, so the whole body can
        // be skipped.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The helpers hash is captured before reset so that a change in helpers can be
            // detected after this pass.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            // changedFlags comes from the caller, so the scope check depends on what is passed in.
            val flags = ((changedFlags shr 3) and 0x70) or 8
            val scopeFlags = if ((flags and 0xe) == 0) flags or (if (composer.changed(scope)) 4 else 2) else flags
            if ((scopeFlags and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val createRefs = scope.createRefs()
                val startIconImage = createRefs.component1()
                val textLine = createRefs.component2()
                val labelLine = createRefs.component3()
                // This group wraps the conditional icon, which keeps slot positions stable whether
                // or not the icon is present.
                composer.startReplaceableGroup(155562508)
                if (startIcon != null) {
                    val iconModifier = scope.constrainAs(
                        Modifier,
                        startIconImage,
                        StartIconToParentConstraint
                    )
                    // Extracts the start icon's changed bits from dirty, shifted into the painter
                    // call's first parameter slot.
                    val painter = painterResource(startIcon, composer, (dirty shr 3) and 0xe)
                    composer.startReplaceableGroup(155562830)
                    // the label also serves as the icon's content description
                    val description = if (label != null)
                        stringResource(label, composer, (dirty shr 9) and 0xe) else null
                    composer.endReplaceableGroup()
                    Image(
                        painter,
                        description,
                        iconModifier,
                        null,
                        null,
                        contentAlpha,
                        null,
                        composer,
                        8,
                        88
                    )
                }
                composer.endReplaceableGroup()
                // The constraint is rebuilt when either the icon presence or the icon ref changes,
                // because both affect where the text starts.
                composer.startReplaceableGroup(511388516)
                val startIconChanged = composer.changed(startIcon)
                val startIconImageChanged = composer.changed(startIconImage)
                var rememberedValue = composer.rememberedValue()
                if (startIconChanged or startIconImageChanged || rememberedValue == Composer.Empty) {
                    rememberedValue = StartIconConstraint(startIcon, startIconImage)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val textModifier = scope
                    .constrainAs(Modifier, textLine, rememberedValue as Function1<ConstrainScope, Unit>)
                    .padding(horizontal = (if (startIcon != null) 28.0f else 0.0f).dp)
                    .alpha(clickableContentAlpha)
                val subtitle1 = MaterialTheme.getTypography(composer, 8).subtitle1
                val onBackground = MaterialTheme.getColors(composer, 8).onBackground
                Text(
                    mainText,
                    textModifier,
                    onBackground,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    subtitle1,
                    composer,
                    0,
                    0,
                    65528
                )
                // The caption is drawn only when both text and label are non-null. If either is
                // missing, the label line ref stays unconstrained and unused.
                if (text != null) {
                    if (label != null) {
                        composer.startReplaceableGroup(1157296644)
                        val textLineChanged = composer.changed(textLine)
                        var rememberedBelow = composer.rememberedValue()
                        if (textLineChanged || rememberedBelow == Composer.Empty) {
                            // The caption is anchored under the text line; the constraint is
                            // rebuilt only when that ref changes.
                            rememberedBelow = TextLineBelowConstraint(textLine)
                            composer.updateRememberedValue(rememberedBelow)
                        }
                        composer.endReplaceableGroup()
                        @Suppress("UNCHECKED_CAST")
                        val labelModifier = scope
                            .constrainAs(Modifier, labelLine, rememberedBelow as Function1<ConstrainScope, Unit>)
                            .padding(horizontal = 28.0f.dp)
                        val caption = MaterialTheme.getTypography(composer, 8).caption
                        val labelColor = MaterialTheme.getColors(composer, 8).onBackground
                        Text(
                            labelAnnotatedText,
                            labelModifier,
                            labelColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            null,
                            null,
                            caption,
                            composer,
                            0,
                            0,
                            65528
                        )
                    }
                }
            }
            // Notifies the owner when helpers changed during this pass, so that the layout can be
            // remeasured.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
