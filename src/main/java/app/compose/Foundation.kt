// Members of foundation that Java cannot call by name: their Color and Role parameters give them
// mangled JVM names. Each hands on to the member it is named after. Where a call passes `defaults`,
// it is the mask of the arguments left at their defaults, as Java passes it to a Kotlin function
// with default arguments.
@file:JvmName("Foundation")

package app.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

/** Modifier.background(color), in a rectangle. */
@JvmName("background")
fun background(modifier: Modifier, color: Color): Modifier = modifier.background(color)

/** Modifier.clickable with its interaction source and indication. */
@JvmName("clickable")
fun clickable(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

/**
 * Modifier.clickable; defaults 1 leaves enabled at true and 2 onClickLabel at null. The role (4) is
 * always left at its default.
 */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int): Modifier =
    modifier.clickable(
        enabled = defaults and 1 != 0 || enabled,
        onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
        onClick = onClick,
    )
