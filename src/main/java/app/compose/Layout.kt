// Members of foundation-layout that Java cannot call by name: their Dp parameters and results
// give them mangled JVM names. Each hands on to the member it is named after.
@file:JvmName("Layout")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Dp

/** Arrangement.spacedBy(space). */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/** BoxWithConstraintsScope.maxWidth: the width bound in dp, or Dp.Infinity when it is unbounded. */
@JvmName("getMaxWidth")
fun getMaxWidth(scope: BoxWithConstraintsScope): Dp = scope.maxWidth
