// Stands for androidx.compose.runtime.State
package B

import androidx.compose.runtime.State

interface b1_2 : State<Any?>
