// androidx.compose.ui.unit.TextUnitKt, the project's header and number text (merged holder)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.level.LevelScreen
import androidx.compose.ui.unit.checkArithmetic
import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.sp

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
    @Composable
    @JvmName("z")
    fun z(title: String, color: Color, onBack: (() -> Unit)?, trailing: @Composable () -> Unit = {}) =
        LevelScreen.showHeaderWithBack(title, color, onBack, trailing)

    @JvmStatic
    fun T(value: Double?): String = LevelScreen.formatNumber(value)
}
