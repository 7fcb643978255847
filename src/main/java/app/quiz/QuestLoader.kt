/*
 * Builds quest content from files in the app's quest folder and from bundled assets, and downloads
 * the defi and grimoire pools. loadContent reads the saved index, loads the chapters it lists in
 * index order, then the other downloaded chapter files, then bundled copies of two chapters if
 * they are still missing, and sorts everything by order. The two update methods skip the download
 * when the local file already matches the entry hash, verify what they fetch, and write it through
 * a temporary file. Most failures give null or are skipped; fetchText and loadAssetChapter throw.
 */
package app.quiz

import android.content.Context
import app.util.sha256Hex
import fr.calrinex.eleve.Chapter
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.ContentIndex
import fr.calrinex.eleve.DefiIndexEntry
import fr.calrinex.eleve.DefiPool
import fr.calrinex.eleve.GrimoireIndexEntry
import fr.calrinex.eleve.GrimoirePool
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class QuestLoader(@JvmField val context: Context) {
    // The setting quest.baseUrl points runs and tests at a stand-in server.
    @JvmField val baseUrl = System.getProperty("quest.baseUrl") ?: "https://content.example/quest/content/"
    /**
     * The folder is created on construction, so later reads and writes have somewhere to go.
     */
    @JvmField val questDir = File(context.filesDir, "quest").apply { mkdirs() }
    @JvmField val indexFile = File(questDir, "index.json")
    @JvmField val defisFile = File(questDir, "defis.json")
    @JvmField val grimoireFile = File(questDir, "grimoire.json")

    @Volatile var grimoirePool: GrimoirePool? = null
    @Volatile var defiPool: DefiPool? = null

    companion object {
        @Throws(IOException::class)
        fun fetchText(url: String): String {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 8000
            conn.readTimeout = 15000
            conn.setRequestProperty("Accept", "application/json")
            try {
                if (conn.responseCode != 200) error("HTTP ${conn.responseCode}")
                return conn.inputStream.bufferedReader().readText()
            } finally {
                conn.disconnect()
            }
        }

        @JvmStatic
        fun withIndexChapters(content: Content, index: ContentIndex?): Content {
            // Index entries with a newer schema and no local chapter become empty placeholder chapters
            val indexChapters = index?.chapters
                .orEmpty()
                .filter { entry ->
                    entry.schemaVersion > 1 &&
                        content.chapters.none { it.id == entry.id }
                }
                .map { entry ->
                    Chapter(
                        id = entry.id,
                        title = entry.title,
                        subtitle = entry.subtitle,
                        levels = emptyList(),
                        schemaVersion = entry.schemaVersion,
                        order = entry.order,
                        niveaux = entry.niveaux,
                    )
                }
            return content.copy(chapters = (content.chapters + indexChapters).sortedBy { it.order })
        }
    }

    fun loadContent(): Content {
        // A missing or unreadable index gives null, which leads to no listed chapters and empty
        // thresholds.
        val idx = runCatching {
            QuestJson.decodeFromString<ContentIndex>(indexFile.readText())
        }.getOrNull()

        val chapters = mutableListOf<Chapter>()
        val indexIds = idx?.chapters?.sortedBy { it.order }?.map { it.id } ?: emptyList()

        // A chapter whose file is missing or fails to parse is skipped.
        for (chId in indexIds) {
            loadChapter(chId)?.let { chapters.add(it) }
        }

        // Chapters downloaded but not listed in the index
        questDir.listFiles { _, f -> f.startsWith("ch_") && f.endsWith(".json") }?.forEach { f ->
            val chId = f.name.removePrefix("ch_").removeSuffix(".json")
            if (chId !in indexIds) loadChapter(chId)?.let { chapters.add(it) }
        }

        // Bundled chapters used when no downloaded version exists
        if (chapters.none { it.id == "derivees" }) {
            runCatching { chapters.add(loadAssetChapter("derivees")) }
        }
        if (chapters.none { it.id == "fractions" }) {
            runCatching { chapters.add(loadAssetChapter("fractions")) }
        }

        return Content(
            chapters = chapters.sortedBy { it.order },
            thresholds = idx?.thresholds() ?: emptyMap()
        )
    }

    /**
     * Null when the file is missing or does not parse.
     */
    fun loadChapter(chId: String): Chapter? {
        return runCatching {
            QuestJson.decodeFromString<Chapter>(File(questDir, "ch_$chId.json").readText())
        }.getOrNull()
    }

    @Throws(IOException::class)
    fun loadAssetChapter(chId: String): Chapter {
        val json = context.assets.open("$chId.json").bufferedReader().use { it.readText() }
        return QuestJson.decodeFromString<Chapter>(json)
    }

    fun updateDefis(entry: DefiIndexEntry?): DefiPool? {
        // Null for a missing entry or a schema this code does not read.
        if (entry == null || entry.schemaVersion > 1) return null
        try {
            val localFile = defisFile
            // Local copy already up to date
            if (localFile.exists() && entry.hash.isNotEmpty()) {
                val localHash = sha256Hex(localFile.readText())
                // Null here is the same result as a failure: no new pool.
                if (localHash == entry.hash) return null
            }
            // A relative url is appended to baseUrl.
            val url = if (entry.url.startsWith("http")) entry.url else baseUrl + entry.url
            val jsonText = fetchText(url)
            // The hash is checked before parsing or writing, so a mismatched download leaves the
            // local file as it was.
            if (entry.hash.isNotEmpty() && sha256Hex(jsonText) != entry.hash) return null
            val pool = QuestJson.decodeFromString<DefiPool>(jsonText)
            // Writing the whole text to the temporary file before renaming it means defis.json is
            // only replaced after a full write.
            val tmpFile = File(questDir, "defis.tmp")
            tmpFile.writeText(jsonText)
            tmpFile.renameTo(localFile)
            return pool
        } catch (e: Throwable) { return null }
    }

    /**
     * Same steps as updateDefis, applied to the grimoire pool and grimoire.json.
     */
    fun updateGrimoire(entry: GrimoireIndexEntry?): GrimoirePool? {
        if (entry == null || entry.schemaVersion > 1) return null
        try {
            val localFile = grimoireFile
            // Local copy already up to date
            if (localFile.exists() && entry.hash.isNotEmpty()) {
                val localHash = sha256Hex(localFile.readText())
                if (localHash == entry.hash) return null
            }
            val url = if (entry.url.startsWith("http")) entry.url else baseUrl + entry.url
            val jsonText = fetchText(url)
            if (entry.hash.isNotEmpty() && sha256Hex(jsonText) != entry.hash) return null
            val pool = QuestJson.decodeFromString<GrimoirePool>(jsonText)
            val tmpFile = File(questDir, "grimoire.tmp")
            tmpFile.writeText(jsonText)
            tmpFile.renameTo(localFile)
            return pool
        } catch (e: Throwable) { return null }
    }
}
