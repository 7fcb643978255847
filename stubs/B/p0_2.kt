// Stands for androidx.compose.runtime.MutableFloatState: h() is getFloatValue
package B

interface p0_2 : l0 {
    fun h(): Float
}
