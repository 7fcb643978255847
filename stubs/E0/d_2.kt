// androidx.compose.ui.unit.DensityWithConverter
package E0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.fontscaling.FontScaleConverter

// The real class is package-private, so its constructor is reached by reflection.
class d_2(density: Float, fontScale: Float, converter: FontScaleConverter) : Density by (
    Class.forName("androidx.compose.ui.unit.DensityWithConverter")
        .getDeclaredConstructor(Float::class.java, Float::class.java, FontScaleConverter::class.java)
        .apply { isAccessible = true }
        .newInstance(density, fontScale, converter) as Density
)
