// Stands for androidx.compose.runtime.ParcelableSnapshotMutableLongState: h() is getLongValue, i(long) is setLongValue
package B

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf

class r0_2(value: Long) : MutableLongState by mutableLongStateOf(value) {
    fun h(): Long = longValue

    fun i(value: Long) {
        longValue = value
    }
}
