// Stands for androidx.compose.runtime.Applier: the composer's applier, wrapped
package B

import androidx.compose.runtime.Applier

class e_2(a: Applier<Any?>) : Applier<Any?> by a
