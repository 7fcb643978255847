/*
 * Tests AppInitializer, which creates the Initializer components named in a metadata Bundle, using
 * small initializers declared here. Logger and Sounds append to the shared created list, so its
 * order shows that a dependency is created first. Ping and Pong depend on each other. Slow blocks
 * in create for up to a second unless a second thread enters it. The shared state lives in the
 * companion object and outlives each test, so created is cleared before use.
 */
package startup

import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import androidx.startup.StartupException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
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

    /** Waits in create until a second thread enters it too, or a second has passed. */
    class Slow : Initializer<Unit> {
        override fun create(context: Context) { entered.countDown(); entered.await(1, TimeUnit.SECONDS) }
        override fun dependencies() = emptyList<Class<out Initializer<*>>>()
    }

    private val initializer = AppInitializer(RuntimeEnvironment.getApplication())

    private fun metadata(vararg entries: Pair<String, String>) =
        Bundle().apply { entries.forEach { (key, value) -> putString(key, value) } }

    @Test
    fun registersMarkedComponentsAfterTheirDependencies() {
        created.clear()
        // Only keys whose value is androidx.startup name components, so theme is ignored; Sounds
        // pulls in Logger first.
        initializer.registerComponents(metadata(Sounds::class.java.name to "androidx.startup", "theme" to "other"))
        assertEquals(listOf("logger", "sounds"), created)
        // mInitialized keeps each created value under its class.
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
        // The cycle error may be wrapped in several StartupExceptions, so the loop unwraps down to
        // the first cause of another type.
        while (cause is StartupException) cause = cause.cause
        assertTrue(cause is IllegalStateException && "Cycle detected" in cause.message!!)
    }

    @Test(expected = StartupException::class)
    fun unknownClassNameFailsWithStartupException() {
        // A class name that can't be loaded ends in StartupException.
        initializer.registerComponents(metadata("startup.Missing" to "androidx.startup"))
    }

    @Test
    fun twoThreadsAtOnceCreateAComponentOnce() {
        // Had both threads entered create, the latch would reach 0; a count of 1 means create ran
        // once.
        List(2) { thread { initializer.initializeComponent(Slow::class.java, HashSet()) } }.forEach { it.join() }
        assertEquals(1L, entered.count)
    }

    companion object {
        val created = mutableListOf<String>()
        /**
         * A CountDownLatch can't be reset, so only one test counts it down.
         */
        val entered = CountDownLatch(2)
    }
}
