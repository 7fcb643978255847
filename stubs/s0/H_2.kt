// androidx.compose.ui.text.TextMeasurer
package s0

import androidx.compose.ui.text.TextMeasurer

class H_2(internal val real: TextMeasurer) {
    companion object {
        @JvmStatic
        fun a(measurer: H_2, text: String, style: J_2): F_2 = F_2(measurer.real.measure(text, style.real))
    }
}
