// androidx.compose.ui.unit.LinearFontScaleConverter
package E0

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

// The real class is package-private, so its constructor is reached by reflection.
class k_2(fontScale: Float) : FontScaleConverter by (
    Class.forName("androidx.compose.ui.unit.LinearFontScaleConverter")
        .getDeclaredConstructor(Float::class.java)
        .apply { isAccessible = true }
        .newInstance(fontScale) as FontScaleConverter
)
