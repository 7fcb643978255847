// androidx.compose.foundation.BackgroundKt and androidx.compose.foundation.ClickableKt
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

object a_2 {
    @JvmStatic
    fun a(color: Long, modifier: Modifier) = modifier.background(Color(color.toULong()))

    @JvmStatic
    @JvmName("b")
    fun b(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Unit,
    ) = modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick)

    @JvmStatic
    fun c(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, defaults: Int) =
        modifier.clickable(enabled, onClickLabel, onClick = onClick)
}
