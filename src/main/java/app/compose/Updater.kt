@file:JvmName("Updater")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/** Updater.set for Java, which cannot write its JVM name (set-impl). */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)
