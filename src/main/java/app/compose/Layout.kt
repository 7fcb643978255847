// Members of foundation-layout that Java cannot call by name: their Dp parameters and results
// give them mangled JVM names. Each hands on to the member it is named after.
@file:JvmName("Layout")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * SizeKt's FillWholeMaxWidth (private there): the modifier that Modifier.fillMaxWidth() gives.
 */
@JvmField
val FillWholeMaxWidth: Modifier = Modifier.fillMaxWidth()

/** SizeKt's FillWholeMaxSize (private there): the modifier that Modifier.fillMaxSize() gives. */
@JvmField
val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()

/** Modifier.offset(x, y). */
@JvmName("offset")
fun offset(modifier: Modifier, x: Dp, y: Dp): Modifier = modifier.offset(x, y)

/** Modifier.padding(all). */
@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

/** Modifier.padding(horizontal, vertical). */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

/**
 * Modifier.padding(horizontal, vertical), where `defaults` is the mask of the arguments left at their
 * defaults (0.dp), as Java passes it to a Kotlin function with default arguments: 1 horizontal, 2
 * vertical.
 */
@JvmName("padding")
fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, defaults: Int): Modifier =
    modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal, if (defaults and 2 != 0) 0.dp else vertical)

/**
 * Modifier.padding(start, top, end, bottom), with the mask of the arguments left at their defaults
 * (0.dp): 1 start, 2 top, 4 end, 8 bottom.
 */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, defaults: Int): Modifier =
    modifier.padding(
        if (defaults and 1 != 0) 0.dp else start,
        if (defaults and 2 != 0) 0.dp else top,
        if (defaults and 4 != 0) 0.dp else end,
        if (defaults and 8 != 0) 0.dp else bottom,
    )

/** Modifier.size(size). */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/** Modifier.size(width, height). */
@JvmName("size")
fun size(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

/** Modifier.height(height). */
@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/** Modifier.width(width). */
@JvmName("width")
fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

/** Arrangement.spacedBy(space). */
@JvmName("spacedBy")
fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)

/** BoxWithConstraintsScope.maxWidth: the width bound in dp, or Dp.Infinity when it is unbounded. */
@JvmName("getMaxWidth")
fun getMaxWidth(scope: BoxWithConstraintsScope): Dp = scope.maxWidth
