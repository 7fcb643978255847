// androidx.compose.ui.Alignment.Companion
package N

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val h = g_2(Alignment.TopStart)
    @JvmField val l = g_2(Alignment.Center)
    @JvmField val q = f_2(Alignment.Top)
    @JvmField val r = f_2(Alignment.CenterVertically)
    @JvmField val s = e_2(Alignment.Start)
    @JvmField val u = e_2(Alignment.End)
}
