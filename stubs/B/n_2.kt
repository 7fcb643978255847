// Stands for androidx.compose.runtime.Composer.Companion: a is Composer.Empty, as u_2.I() hands it out
package B

object n_2 {
    @JvmField val a: f0_2 = object : f0_2 {}
}
