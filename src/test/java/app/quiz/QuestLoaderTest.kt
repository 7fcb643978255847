/*
 * Tests how QuestLoader builds its chapter list from downloaded files and how it merges index
 * entries it can't read yet. The first test writes an index and chapter files straight into the
 * quest folder under filesDir, then loads them. The second test calls withIndexChapters on values
 * built in memory.
 */
package app.quiz

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import fr.calrinex.eleve.Chapter
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.ContentIndex
import fr.calrinex.eleve.IndexEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class QuestLoaderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * QuestLoader reads downloaded files from this folder; mkdirs creates it so the writes below
     * succeed.
     */
    private val dir = File(context.filesDir, "quest").apply { mkdirs() }

    private fun chapter(id: String, order: Int) =
        """{"id":"$id","title":"${id.uppercase()}","order":$order,"levels":[{"id":"$id-1","type":"cours","title":"L"}]}"""

    private fun entry(id: String, order: Int, schema: Int = 1) =
        """{"id":"$id","title":"${id.uppercase()}","url":"ch_$id.json","order":$order,"schemaVersion":$schema}"""

    @Test
    fun loadContentTakesListedThenUnlistedChaptersAndSkipsBrokenOnes() {
        // The index lists b before a, a chapter with no file, and one whose file is not JSON;
        // ch_extra.json has no entry in the index at all.
        File(dir, "index.json").writeText(
            """{"chapters":[${entry("b", 5)},${entry("a", 3)},${entry("missing", 4)},${entry("broken", 6)}],
               "classes":[{"id":"6e","minStars":4}]}"""
        )
        File(dir, "ch_a.json").writeText(chapter("a", 3))
        File(dir, "ch_b.json").writeText(chapter("b", 5))
        File(dir, "ch_extra.json").writeText(chapter("extra", 7))
        File(dir, "ch_broken.json").writeText("{ not json")

        // missing and broken are left out, while extra is kept even though it is unlisted.
        val content = QuestLoader(context).loadContent()

        // The bundled chapters join the downloaded ones, and all are sorted by order.
        assertEquals(listOf("fractions", "derivees", "a", "b", "extra"), content.chapters.map { it.id })
        // Each class entry's minStars becomes that class's star threshold.
        assertEquals(mapOf("6e" to 4), content.thresholds)
    }

    @Test
    fun withIndexChaptersAddsPlaceholdersForNewerSchemasOnly() {
        // Chapter a exists locally, so its index entry adds nothing. new has schema 2 and no local
        // copy, so it gets an unsupported placeholder. old, at schema 1, gets none.
        val local = Chapter(id = "a", title = "A", levels = emptyList(), order = 2)
        val index = ContentIndex(
            chapters = listOf(
                IndexEntry(id = "a", title = "A", url = "a", order = 2, schemaVersion = 2),
                IndexEntry(id = "new", title = "NEW", url = "n", order = 1, schemaVersion = 2),
                IndexEntry(id = "old", title = "OLD", url = "o", order = 0, schemaVersion = 1),
            )
        )
        val merged = QuestLoader.withIndexChapters(Content(chapters = listOf(local)), index)
        // The placeholder, at order 1, sorts before a at order 2.
        assertEquals(listOf("new", "a"), merged.chapters.map { it.id })
        assertEquals(false, merged.chapters.first().supported)
    }
}
