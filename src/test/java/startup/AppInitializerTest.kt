package startup

import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import androidx.startup.StartupException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {
    class Logger : Initializer<String> {
        override fun create(context: Context) = "logger".also { created += it }
        override fun dependencies() = emptyList<Class<out Initializer<*>>>()
    }

    class Sounds : Initializer<String> {
        override fun create(context: Context) = "sounds".also { created += it }
        override fun dependencies() = listOf(Logger::class.java)
    }

    class Ping : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies() = listOf(Pong::class.java)
    }

    class Pong : Initializer<Unit> {
        override fun create(context: Context) = Unit
        override fun dependencies() = listOf(Ping::class.java)
    }

    private val initializer = AppInitializer(RuntimeEnvironment.getApplication())

    private fun metadata(vararg entries: Pair<String, String>) =
        Bundle().apply { entries.forEach { (key, value) -> putString(key, value) } }

    @Test
    fun registersMarkedComponentsAfterTheirDependencies() {
        created.clear()
        initializer.registerComponents(metadata(Sounds::class.java.name to "androidx.startup", "theme" to "other"))
        assertEquals(listOf("logger", "sounds"), created)
        assertEquals("sounds", initializer.mInitialized[Sounds::class.java])
    }

    @Test
    fun cycleFailsWithStartupException() {
        var cause: Throwable? = try {
            initializer.initializeComponent(Ping::class.java, HashSet())
            null
        } catch (e: StartupException) {
            e
        }
        while (cause is StartupException) cause = cause.cause
        assertTrue(cause is IllegalStateException && "Cycle detected" in cause.message!!)
    }

    @Test(expected = StartupException::class)
    fun unknownClassNameFailsWithStartupException() {
        initializer.registerComponents(metadata("startup.Missing" to "androidx.startup"))
    }

    companion object {
        val created = mutableListOf<String>()
    }
}
