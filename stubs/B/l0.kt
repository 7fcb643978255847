// Stands for androidx.compose.runtime.MutableState
package B

import androidx.compose.runtime.MutableState

interface l0 : MutableState<Any?>
