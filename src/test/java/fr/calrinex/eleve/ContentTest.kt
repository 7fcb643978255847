/*
 * Unit tests of Content and Chapter on plain values: how chapters are ordered by class, how
 * grimoire sheets are gathered, and which schema versions count as supported.
 */
package fr.calrinex.eleve

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ContentTest {
    private fun chapter(id: String, order: Int, niveaux: List<String>, grimoire: List<GSection> = emptyList()) =
        Chapter(id = id, title = id.uppercase(), levels = emptyList(), order = order, niveaux = niveaux, grimoire = grimoire)

    @Test
    fun orderedSortsByClassRankThenOrder() {
        val content = Content(
            chapters = listOf(
                chapter("tle", 1, listOf("Tle")),
                chapter("libre", 0, emptyList()),
                chapter("b6", 2, listOf("6e")),
                chapter("a6", 1, listOf("Tle", "6e")),
            )
        )
        // a6 sorts under 6e even though it also lists Tle, and at order 1 it comes before b6 at
        // order 2. The chapter with no class comes last despite its order of 0.
        assertEquals(listOf("a6", "b6", "tle", "libre"), content.ordered().map { it.id })
    }

    @Test
    fun allGrimoireKeepsContentSheetsThenPrefixesChapterSheets() {
        val row = GRow(f = "f", fp = "f'")
        val content = Content(
            chapters = listOf(chapter("der", 0, emptyList(), listOf(GSection("Règles", listOf(row))))),
            grimoire = listOf(GSection("Général", listOf(row))),
        )
        // Content's own sheets keep their title, while chapter sheets take the chapter title and a
        // middle dot as a prefix.
        assertEquals(listOf("Général", "DER · Règles"), content.allGrimoire().map { it.title })
    }

    @Test
    fun onlySchemaOneAndBelowIsSupported() {
        assertTrue(Chapter(id = "a", title = "A", levels = emptyList(), schemaVersion = 1).supported)
        assertFalse(Chapter(id = "a", title = "A", levels = emptyList(), schemaVersion = 2).supported)
    }
}
