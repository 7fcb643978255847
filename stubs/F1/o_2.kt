// androidx.startup.StartupException (final, so this is a RuntimeException of the same shape)
package F1

class o_2(cause: Throwable) : RuntimeException(cause)
