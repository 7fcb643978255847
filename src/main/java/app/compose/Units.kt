// Members of ui-unit that Java cannot call by name: TextUnit is a value class, so its members have
// mangled JVM names. Each hands on to the member it is named after.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("Units")

package app.compose

import androidx.compose.ui.unit.TextUnit

/** TextUnitKt.checkArithmetic(TextUnit): fails on an unspecified size. */
@JvmName("checkArithmetic")
fun checkArithmetic(unit: TextUnit) = androidx.compose.ui.unit.checkArithmetic(unit)

/** TextUnit.value. */
@JvmName("getValue")
fun getValue(unit: TextUnit): Float = unit.value
