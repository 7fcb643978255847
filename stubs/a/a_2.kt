// androidx.compose.ui.unit.TextUnitKt and androidx.savedstate.ViewTreeSavedStateRegistryOwner (merged holder)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a

import android.view.View
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.checkArithmetic
import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.sp
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner

object a_2 {
    @JvmStatic
    @JvmName("X")
    fun X(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("L")
    fun L(unit: TextUnit) = checkArithmetic(unit)

    @JvmStatic
    @JvmName("e0")
    fun e0(unitType: Long, value: Float): TextUnit = pack(unitType, value)

    @JvmStatic
    fun U(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()
}
