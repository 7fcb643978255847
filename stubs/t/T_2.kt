// androidx.compose.foundation.text.KeyboardActionScope
package t

import androidx.compose.foundation.text.KeyboardActionScope

interface T_2 : KeyboardActionScope
