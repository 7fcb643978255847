package app.reflection

import java.lang.reflect.Method

/** Throwable.addSuppressed looked up by reflection, or null where it doesn't exist. */
object ThrowableReflection {
    val addSuppressed: Method? =
        runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
}
