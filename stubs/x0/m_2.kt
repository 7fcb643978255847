// androidx.compose.ui.text.font.FontFamily.Resolver (a sealed interface, so this holds one)
package x0

import androidx.compose.ui.text.font.FontFamily

class m_2(internal val real: FontFamily.Resolver)
