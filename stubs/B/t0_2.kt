// Stands for androidx.compose.runtime.SnapshotMutableStateImpl: the state mutableStateOf makes, wrapped
package B

import androidx.compose.runtime.MutableState

class t0_2(state: MutableState<Any?>) : l0, MutableState<Any?> by state
