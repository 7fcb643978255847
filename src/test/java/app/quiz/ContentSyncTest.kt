package app.quiz

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.test.core.app.ApplicationProvider
import app.progress.ProgressState
import app.util.sha256Hex
import contentserver.ContentServer
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.DefiPool
import fr.calrinex.eleve.GrimoirePool
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The root's content load (LoadContentCoroutine) syncing against the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class ContentSyncTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val served = Files.createTempDirectory("served").toFile()
    private val server = ContentServer(served)
    private val questDir: File

    init {
        System.setProperty("quest.baseUrl", server.baseUrl())
        questDir = QuestLoader(context).questDir
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty("quest.baseUrl")
        // Lets Compose's snapshot manager take the state writes made outside any composition,
        // so that the next test's screens are not left waiting for them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the dispatch that the game state's writes posted to the main thread, or it is lost and no later screen gets idle. */
    @After
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun chapter(id: String, title: String = id) = """{"id":"$id","title":"$title","levels":[]}"""

    /** Serves text under name and gives its hash. */
    private fun serve(name: String, text: String): String {
        File(served, name).writeText(text)
        return sha256Hex(text)
    }

    private fun entry(id: String, hash: String) = """{"id":"$id","title":"$id","url":"ch_$id.json","hash":"$hash"}"""

    /** Runs the root's content load as ProgressCounter's effect does, on a fresh game state. */
    private fun load(defis: DefiPool? = null, grimoire: GrimoirePool? = null): ProgressState {
        val game = ProgressState(context.getSharedPreferences("quest", 0), Content(emptyList()), defis, grimoire)
        runBlocking { LoadContentCoroutine(QuestLoader(context), game)(this) }
        return game
    }

    @Test
    fun listedChaptersWithMatchingHashAreDownloadedAndUnlistedOnesDeleted() {
        File(questDir, "ch_old.json").writeText(chapter("old"))
        val a = serve("ch_a.json", chapter("a"))
        serve("ch_b.json", chapter("b"))
        serve("index.json", """{"chapters":[${entry("a", a)},${entry("b", sha256Hex("other"))}]}""")

        val game = load()

        assertEquals(chapter("a"), File(questDir, "ch_a.json").readText())
        assertFalse(File(questDir, "ch_b.json").exists())
        assertFalse(File(questDir, "ch_old.json").exists())
        assertEquals(listOf("a", "derivees", "fractions"), game.content.chapters.map { it.id }.sorted())
    }

    @Test
    fun newerPoolsReplaceStoredOnesAndAnUnchangedHashDownloadsNothing() {
        File(questDir, "defis.json").writeText("""{"version":1}""")
        File(questDir, "grimoire.json").writeText("""{"version":1}""")
        val a = serve("ch_a.json", chapter("a"))
        val defis = serve("defis.json", """{"version":2}""")
        val grimoire = serve("grimoire.json", """{"version":2}""")
        serve("index.json", """{"chapters":[${entry("a", a)}],"defis":{"hash":"$defis"},"grimoire":{"hash":"$grimoire"}}""")

        val game = load()
        assertEquals(2, ((game.secondary as MutableState<*>).value as DefiPool).version)
        assertEquals(2, ((game.tertiary as MutableState<*>).value as GrimoirePool).version)
        assertEquals("""{"version":2}""", File(questDir, "defis.json").readText())

        // Same index again: the stored chapter (changed here) is kept and no pool comes back.
        File(questDir, "ch_a.json").writeText(chapter("a", "kept"))
        val again = load()
        assertEquals("kept", again.content.chapters.single { it.id == "a" }.title)
        assertNull((again.secondary as MutableState<*>).value)
        assertNull((again.tertiary as MutableState<*>).value)
    }

    @Test
    fun aRejectedDownloadKeepsTheOldCopyAndIsFetchedAgainAtTheNextSync() {
        val v1 = serve("ch_a.json", chapter("a", "v1"))
        serve("index.json", """{"chapters":[${entry("a", v1)}]}""")
        load()
        // The index announces v2, but what is served does not match its hash yet.
        val v2 = sha256Hex(chapter("a", "v2"))
        serve("ch_a.json", chapter("a", "broken"))
        serve("index.json", """{"chapters":[${entry("a", v2)}]}""")
        assertEquals("v1", load().content.chapters.single { it.id == "a" }.title)

        serve("ch_a.json", chapter("a", "v2"))
        assertEquals("v2", load().content.chapters.single { it.id == "a" }.title)
    }

    @Test
    fun serverDownLeavesStoredContent() {
        File(questDir, "ch_a.json").writeText(chapter("a"))
        File(questDir, "defis.json").writeText("""{"version":1}""")
        server.close()

        val game = load(defis = DefiPool(version = 1))

        assertEquals(chapter("a"), File(questDir, "ch_a.json").readText())
        assertEquals("""{"version":1}""", File(questDir, "defis.json").readText())
        assertTrue(game.content.chapters.any { it.id == "a" })
        assertEquals(1, ((game.secondary as MutableState<*>).value as DefiPool).version)
    }
}
