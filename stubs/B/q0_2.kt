// Stands for androidx.compose.runtime.MutableIntState: h() is getIntValue, i(int) is setIntValue
package B

import androidx.compose.runtime.MutableIntState

class q0_2(state: MutableIntState) : MutableIntState by state {
    fun h(): Int = intValue

    fun i(value: Int) {
        intValue = value
    }
}
