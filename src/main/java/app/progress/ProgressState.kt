/*
 * Bundles four unrelated jobs in one class, chosen by the constructor and recorded in kind. Kind 3
 * places the cursor over bidirectional text in an Android Layout. Kind 2 measures the intrinsic
 * widths of a styled AnnotatedString paragraph by paragraph. Kind 0 describes a font-provider
 * request, and kind 1 keeps a player's game progress saved in SharedPreferences. The untyped
 * fields change type with kind, and each member casts them to what its own constructor stored, so
 * using a member on another kind throws ClassCastException. Progress changes all pass through
 * saveProgress, and getCursorX builds on findParagraphIndex, getParagraphStart and getBidi.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.progress

import android.content.SharedPreferences
import android.text.Layout
import android.text.TextUtils
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphIntrinsicInfo
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.getLineForOffset
import androidx.compose.ui.text.fastMerge
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Density
import fr.calrinex.eleve.Chapter
import fr.calrinex.eleve.Content
import fr.calrinex.eleve.Defi
import fr.calrinex.eleve.DefiPool
import fr.calrinex.eleve.GrimoirePool
import fr.calrinex.eleve.Progress
import java.text.Bidi
import app.quiz.ClassLevels
import app.quiz.ActionWrapper
import app.quiz.QuestJson as DEFAULT_JSON
import stats.ContentStats

/**
 * Il gestisce la logica di avanzamento, salvataggio e calcolo statistiche.
 */
@Suppress("UNCHECKED_CAST")
class ProgressState : ParagraphIntrinsics {
    // Indica quale costruttore ha creato l'istanza
    @JvmField val kind: Int
    /**
     * Main object of each kind: the Layout, the AnnotatedString, the provider authority or the
     * SharedPreferences. primary, secondary, tertiary and extra change meaning the same way, as
     * each constructor shows.
     */
    @JvmField val holder: Any?
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField var extra: Any? = null

    /**
     * Kind 3: primary holds the exclusive end offset of each paragraph, secondary holds a Bidi
     * cache slot per paragraph, and tertiary marks which slots have been computed. extra starts
     * null and later holds a reusable char buffer for getBidi.
     */
    constructor(layout: Layout) {
        kind = 3
        holder = layout
        // Fine (esclusa) di ogni paragrafo del testo
        val paragraphEnds = ArrayList<Int>()
        // Each pass ends a paragraph just after its newline, or at the text end if there is none.
        // For "ab\ncd" the list becomes [3, 5]; for "ab\n" it is [3]; for empty text it is [0], so
        // the list is never empty.
        var end = 0
        do {
            end = layout.text.indexOf('\n', end)
            end = if (end < 0) layout.text.length else end + 1
            paragraphEnds.add(end)
        } while (end < layout.text.length)
        primary = paragraphEnds
        val size = paragraphEnds.size
        // Slots start as null and are filled only when getBidi first asks for that paragraph.
        val bidiCache = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            bidiCache.add(null)
        }
        secondary = bidiCache
        tertiary = BooleanArray(paragraphEnds.size)
    }

    /**
     * Kind 2: splits the text into paragraphs by their ParagraphStyle ranges and builds one
     * AndroidParagraphIntrinsics per paragraph, kept in tertiary. extra holds the placeholder
     * ranges.
     */
    constructor(text: AnnotatedString, style: TextStyle, placeholders: List<*>, metrics: Density, resolver: FontFamily.Resolver) {
        kind = 2
        holder = text
        extra = placeholders
        // The lazy blocks read tertiary only when first evaluated, which is after the constructor
        // has assigned it at the end. Each takes the largest width among the paragraphs.
        primary = lazy(LazyThreadSafetyMode.NONE) {
            (tertiary as List<*>).maxOfOrNull { (it as ParagraphIntrinsicInfo).intrinsics.minIntrinsicWidth } ?: 0f
        }
        secondary = lazy(LazyThreadSafetyMode.NONE) {
            (tertiary as List<*>).maxOfOrNull { (it as ParagraphIntrinsicInfo).intrinsics.maxIntrinsicWidth } ?: 0f
        }
        val length = text.text.length
        val paragraphStyles: List<*> = text.paragraphStylesOrNull ?: emptyList<Any?>()
        val ranges = ArrayList<AnnotatedString.Range<ParagraphStyle>>()
        val defaultStyle = style.toParagraphStyle()
        // Gaps between styled ranges get the default style, so the ranges cover the whole text.
        // Example: length 10 with one style on 3..6 gives [0,3) default, [3,6) merged and [6,10)
        // default.
        var lastEnd = 0
        for (i in 0 until paragraphStyles.size) {
            val range = paragraphStyles[i] as AnnotatedString.Range<*>
            val item = range.item as ParagraphStyle?
            val start = range.start
            if (start != lastEnd) {
                ranges.add(AnnotatedString.Range(defaultStyle, lastEnd, start))
            }
            // A null item keeps the plain default style for that range.
            val merged = if (item != null) {
                defaultStyle.fastMerge(
                    item.textAlign, item.textDirection, item.lineHeight, item.textIndent, item.platformStyle,
                    item.lineHeightStyle, item.lineBreak, item.hyphens, item.textMotion,
                )
            } else {
                defaultStyle
            }
            lastEnd = range.end
            ranges.add(AnnotatedString.Range(merged, start, lastEnd))
        }
        if (lastEnd != length) {
            ranges.add(AnnotatedString.Range(defaultStyle, lastEnd, length))
        }
        // Empty text with no styles leaves no range, so one empty range is added and there is
        // always at least one paragraph.
        if (ranges.isEmpty()) {
            ranges.add(AnnotatedString.Range(defaultStyle, 0, 0))
        }
        val infos = ArrayList<ParagraphIntrinsicInfo>(ranges.size)
        for (i in 0 until ranges.size) {
            val range = ranges[i]
            val start = range.start
            val end = range.end
            // Each paragraph is measured on its own substring, carrying only the span styles that
            // fall inside it.
            val segment = if (start != end) text.text.substring(start, end) else ""
            val spans = text.subSequence(start, end).spanStyles
            val paragraphText = AnnotatedString(segment, spans, null, null)
            var paragraphStyle = range.item
            // Direzione non specificata: si usa quella dello stile di base
            if (paragraphStyle.textDirection == TextDirection.Unspecified) {
                paragraphStyle = ParagraphStyle(
                    paragraphStyle.textAlign, defaultStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent,
                    paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens,
                    paragraphStyle.textMotion,
                )
            }
            // Merged onto the base paragraph style once more, after the text direction was filled
            // in above.
            val merged = defaultStyle.fastMerge(
                paragraphStyle.textAlign, paragraphStyle.textDirection, paragraphStyle.lineHeight, paragraphStyle.textIndent,
                paragraphStyle.platformStyle, paragraphStyle.lineHeightStyle, paragraphStyle.lineBreak, paragraphStyle.hyphens,
                paragraphStyle.textMotion,
            )
            // The span part comes from the whole style, and the paragraph part comes from the
            // merged values.
            val segmentStyle = TextStyle(style.toSpanStyle(), merged)
            val annotations = paragraphText.spanStyles
            val allPlaceholders = extra as List<*>
            val inRange = ArrayList<Any?>(allPlaceholders.size)
            for (j in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[j]
                val placeholderRange = placeholder as AnnotatedString.Range<*>
                // Keeps only the placeholders that intersect this paragraph.
                if (intersect(start, end, placeholderRange.start, placeholderRange.end)) {
                    inRange.add(placeholder)
                }
            }
            val shifted = ArrayList<AnnotatedString.Range<Placeholder>>(inRange.size)
            for (j in 0 until inRange.size) {
                val placeholderRange = inRange[j] as AnnotatedString.Range<Placeholder>
                // A placeholder must lie fully inside the paragraph and is moved to
                // paragraph-relative offsets. For example, 4..5 in paragraph 3..6 becomes 1..2,
                // while 5..7 overlaps the paragraph end and throws.
                if (start <= placeholderRange.start && placeholderRange.end <= end) {
                    shifted.add(AnnotatedString.Range(placeholderRange.item, placeholderRange.start - start, placeholderRange.end - start))
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val intrinsics = AndroidParagraphIntrinsics(segment, segmentStyle, annotations, shifted, resolver, metrics)
            infos.add(ParagraphIntrinsicInfo(intrinsics, start, end))
        }
        tertiary = infos
    }

    /**
     * Kind 0: stores the font-provider fields and, in tertiary, an identifier made by joining
     * authority, package and query with "-". A null query appears as "null" in that identifier.
     */
    constructor(authority: String, providerPackage: String, query: String?, certificates: List<*>) {
        kind = 0
        holder = authority
        primary = providerPackage
        secondary = query
        extra = certificates
        tertiary = authority + "-" + providerPackage + "-" + query
    }

    /**
     * Kind 1: content, the défi pool and the grimoire pool are Compose states, so readers
     * recompose when they change. The saved progress is loaded from the "progress" key.
     */
    constructor(prefs: SharedPreferences, initial: Content, defiPool: DefiPool?, grimoirePool: GrimoirePool?) {
        kind = 1
        holder = prefs
        primary = mutableStateOf(initial)
        secondary = mutableStateOf(defiPool)
        tertiary = mutableStateOf(grimoirePool)
        val stored = prefs.getString("progress", null)
        val loaded = if (stored != null) {
            // Malformed JSON yields null instead of throwing, which then falls back to a fresh
            // Progress.
            runCatching { DEFAULT_JSON.decodeFromString(Progress.serializer(), stored) }.getOrNull()
        } else {
            null
        }
        extra = mutableStateOf(loaded ?: Progress())
        // Runs after extra is set, because refreshUnlocked reads progress and may save it back
        // straight away.
        refreshUnlocked()
    }

    /**
     * Used by kind 2 only; it forces the lazy maximum built in that constructor.
     */
    override val minIntrinsicWidth: Float get() = ((primary as Lazy<*>).value as Number).toFloat()

    /**
     * True as soon as any paragraph's intrinsics report stale fonts; the loop stops at the first
     * one.
     */
    override val hasStaleResolvedFonts: Boolean get() {
        val infos = tertiary as ArrayList<*>
        var stale = false
        for (i in 0 until infos.size) {
            if ((infos[i] as ParagraphIntrinsicInfo).intrinsics.hasStaleResolvedFonts) {
                stale = true
                break
            }
        }
        return stale
    }

    override val maxIntrinsicWidth: Float get() = ((secondary as Lazy<*>).value as Number).toFloat()

    /**
     * Reads the state value, so Compose callers are tracked for changes.
     */
    val content: Content get() = (primary as MutableState<*>).value as Content

    val progress: Progress get() = (extra as MutableState<*>).value as Progress

    // --- PERSISTENZA ---

    fun saveProgress(p: Progress) {
        (extra as MutableState<Any?>).value = p
        // The state is updated before writing, so the UI sees the new value immediately. apply()
        // then writes the preferences in the background.
        val editor = (holder as SharedPreferences).edit()
        val json = DEFAULT_JSON.encodeToString(Progress.serializer(), p)
        editor.putString("progress", json).apply()
    }

    // --- LOGICA AVANZAMENTO ---

    val unlockedClass: String get() = progress.unlocked.ifEmpty { "6e" }

    /**
     * Recomputes the highest class the player has reached and stores it as both unlocked and
     * classe.
     */
    fun refreshUnlocked() {
        var unlocked = progress.unlocked
        // With nothing stored yet, it starts from the highest-ranked known class among chapters
        // where any level has at least one star. It falls back to "6e" when no such chapter
        // exists.
        if (unlocked.isEmpty()) {
            val content = content
            val stars = progress.stars
            unlocked = content.chapters.filter {
                it.niveau in ClassLevels.LEVEL_CODES && it.levels.any { lv -> (stars[lv.id] ?: 0) > 0 }
            }.maxByOrNull { ClassLevels.levelRank(it.niveau) }?.niveau ?: "6e"
        }
        val content = content
        val stars = progress.stars
        val order = ClassLevels.LEVEL_CODES
        var index = order.indexOf(unlocked)
        // An unknown class code starts the walk from the first entry of LEVEL_CODES.
        if (index < 0) index = 0
        // Avanza finché la classe corrente ha abbastanza stelle
        while (index < order.size - 1) {
            val classe = order[index]
            if (!(ContentStats.levelCount(content, classe) > 0 &&
                    ContentStats.earnedStars(content, stars, classe) >= ContentStats.requiredStars(content, classe))
            ) {
                break
            }
            index++
        }
        val reached = order[index]
        // Saves only on a change, so repeated calls write nothing once the value is stable.
        if (reached != progress.unlocked || progress.classe != reached) {
            saveProgress(progress.copy(unlocked = reached, classe = reached))
        }
    }

    /**
     * The first level of a chapter is always open. Any other level needs at least one star on the
     * level before it, and a missing id counts as zero.
     */
    fun isPreviousLevelDone(chapter: Chapter, index: Int): Boolean =
        index == 0 || (progress.stars[chapter.levels[index - 1].id] ?: 0) > 0

    fun getStars(levelId: String): Int = progress.stars[levelId] ?: 0

    /**
     * False when there is no pool, the pool has no bosses, or the unlocked class is not in
     * LEVEL_CODES.
     */
    val isGrimoireUnlocked: Boolean get() {
        val unlocked = unlockedClass
        val pool = (tertiary as MutableState<*>).value as GrimoirePool?
        if (pool == null || pool.bosses.isEmpty()) return false
        val order = ClassLevels.LEVEL_CODES
        val unlockedIndex = order.indexOf(unlocked)
        // An unknown unlock class falls back to "Tle". If that is absent too, grimoireIndex is -1 and any
        // known class unlocks.
        val grimoireIndex = order.indexOf(pool.unlock).takeIf { it >= 0 } ?: order.indexOf("Tle")
        return unlockedIndex >= 0 && unlockedIndex >= grimoireIndex
    }

    /**
     * An unknown id, a missing pool or ordering, or a locked grimoire gives false. Otherwise the
     * first boss is open, and each later boss needs the previous boss's id in gBeaten.
     */
    fun isBossUnlocked(id: String): Boolean {
        val pool = (tertiary as MutableState<*>).value as GrimoirePool? ?: return false
        val ordered = pool.ordered() ?: return false
        val i = ordered.indexOfFirst { it.id == id }
        if (!isGrimoireUnlocked || i < 0) return false
        return i == 0 || ordered[i - 1].id in progress.gBeaten
    }

    // --- DÉFI DU JOUR & STREAK ---

    fun isDefiDone(day: Long): Boolean =
        progress.defiDay == day && (progress.defiOk || progress.defiTries >= (getDefi(day)?.maxTries ?: 1))

    /**
     * The défi is chosen by the current class, and the day is wrapped with floorMod so negative
     * days stay in range. Example: day -1 with 3 défis picks index 2. It returns null when there
     * is no pool or the list for that class is missing or empty.
     */
    fun getDefi(day: Long): Defi? {
        val pool = (secondary as MutableState<*>).value as DefiPool?
        val defis = pool?.defis?.get(progress.classe)?.takeIf { it.isNotEmpty() } ?: return null
        return defis[Math.floorMod(day, defis.size.toLong()).toInt()]
    }

    /**
     * The streak counts only if the last success was yesterday or later. For day 10, defiLastOk 9
     * keeps the streak, while 8 gives 0.
     */
    fun getDefiStreak(day: Long): Int = if (progress.defiLastOk >= day - 1) progress.defiStreak else 0

    // --- AZIONI ---

    fun setName(name: String) = saveProgress(progress.copy(name = name))

    fun toggleMute() = ActionWrapper(2, this).invoke()

    /** Starts the game over: a fresh Progress, and the unlocked class computed again. */
    fun resetGame() {
        saveProgress(Progress())
        refreshUnlocked()
    }

    /**
     * A second call on the same day changes nothing. Otherwise the streak grows by one after
     * yesterday and restarts at 1 after a gap. Example: lastDay 4, day 5, streak 2 gives 3, and
     * bestStreak keeps the maximum.
     */
    fun updateStreak(day: Long) {
        if (progress.lastDay == day) return
        val next = if (progress.lastDay == day - 1) progress.streak + 1 else 1
        saveProgress(progress.copy(streak = next, bestStreak = maxOf(next, progress.bestStreak), lastDay = day))
    }

    /**
     * Clamps the offset to the end of its line before asking the Layout for the primary or
     * secondary horizontal position.
     */
    fun getHorizontalOffset(x: Int, usePrimary: Boolean): Float {
        val layout = holder as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(x))
        val safe = if (x > lineEnd) lineEnd else x
        return if (usePrimary) layout.getPrimaryHorizontal(safe) else layout.getSecondaryHorizontal(safe)
    }

    /**
     * Binary search over paragraph ends. An exact match on an end belongs to the next paragraph,
     * unless upstream is set. With ends [3, 5], offset 3 gives 1, or 0 when upstream; offset 4
     * gives 1; offset 0 gives 0.
     */
    fun findParagraphIndex(offset: Int, upstream: Boolean): Int {
        val paragraphEnds = primary as ArrayList<Int>
        val idx = paragraphEnds.binarySearch(offset).let { if (it < 0) (-it - 1) else it + 1 }
        return if (upstream && idx > 0 && offset == paragraphEnds[idx - 1]) idx - 1 else idx
    }

    /**
     * A paragraph starts where the previous one ends. For ends [3, 5], paragraph 1 starts at 3.
     */
    fun getParagraphStart(paragraphIndex: Int): Int =
        if (paragraphIndex == 0) 0 else (primary as ArrayList<Int>)[paragraphIndex - 1]

    /**
     * The computed flag also caches a null result, so paragraphs without mixed directions are not
     * scanned again.
     */
    fun getBidi(index: Int): Bidi? {
        val computed = tertiary as BooleanArray
        val cache = secondary as ArrayList<Bidi?>
        if (computed[index]) return cache[index]
        val paragraphEnds = primary as ArrayList<Int>
        val start = if (index == 0) 0 else paragraphEnds[index - 1]
        val end = paragraphEnds[index]
        val len = end - start
        val buffer = extra as CharArray?
        val chars = if (buffer == null || buffer.size < len) CharArray(len) else buffer
        val layout = holder as Layout
        TextUtils.getChars(layout.text, start, end, chars, 0)
        // The base direction comes from the paragraph's first line; -1 is the Layout value for
        // right-to-left.
        val bidi = if (Bidi.requiresBidi(chars, 0, len)) {
            val direction = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(index))) == -1) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }
            // A Bidi with a single run is dropped and treated like plain one-direction text.
            Bidi(chars, 0, null, 0, len, direction).takeIf { it.runCount != 1 }
        } else null
        cache[index] = bidi
        computed[index] = true
        // The buffer is kept for reuse only when no Bidi was built. If a Bidi came from the stored
        // buffer, extra is cleared so the next call allocates a new array instead of reusing that
        // one.
        extra = if (bidi == null) chars else if (chars === extra) null else extra
        return bidi
    }

    /**
     * Downstream offsets, offsets inside a line and the text ends use the plain horizontal
     * position. Only an upstream offset on a line boundary needs the run-based choice below.
     */
    fun getCursorX(x: Int, usePrimary: Boolean, upstream: Boolean): Float {
        if (!upstream) return getHorizontalOffset(x, usePrimary)
        val layout = holder as Layout
        val line = layout.getLineForOffset(x, upstream)
        val lStart = layout.getLineStart(line)
        val lEnd = layout.getLineEnd(line)
        if (x != lStart && x != lEnd) return getHorizontalOffset(x, usePrimary)
        if (x == 0 || x == layout.text.length) return getHorizontalOffset(x, usePrimary)

        val index = findParagraphIndex(x, upstream)
        var side = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(index))) == -1
        // Trailing whitespace is left out of the line before its runs are computed.
        val rEnd = skipWhitespaceRight(lEnd, lStart)
        val base = getParagraphStart(index)
        val bidi = getBidi(index)?.createLineBidi(lStart - base, rEnd - base)

        if (bidi != null && bidi.runCount != 1) {
            val runCount = bidi.runCount
            val runs = Array(runCount) { i ->
                LayoutHelper.BidiRun(bidi.getRunStart(i) + lStart, bidi.getRunLimit(i) + lStart, bidi.getRunLevel(i) % 2 == 1)
            }
            val levels = ByteArray(bidi.runCount) { i -> bidi.getRunLevel(i).toByte() }
            // Reorders the runs into visual order from left to right, using their embedding
            // levels.
            Bidi.reorderVisually(levels, 0, runs, 0, runCount)

            // At the line start, side is flipped for primary or when it equals the run direction.
            // The result is the edge of the neighbouring run on the chosen side, or the line's
            // left or right edge when there is no neighbour.
            if (x == lStart) {
                val i = runs.indexOfFirst { it.start == x }
                val run = runs[i]
                if (usePrimary || side == run.isRtl) side = !side
                if (i == 0 && side) return layout.getLineLeft(line)
                if (i == runCount - 1 && !side) return layout.getLineRight(line)
                return if (side) layout.getPrimaryHorizontal(runs[i - 1].start) else layout.getPrimaryHorizontal(runs[i + 1].start)
            } else {
                // Offsets in the trimmed whitespace are first moved back to the last visible
                // character, so they match a run end.
                var offset = x
                if (offset > rEnd) offset = skipWhitespaceRight(offset, lStart)
                val i = runs.indexOfFirst { it.end == offset }
                val run = runs[i]
                if (!usePrimary && side != run.isRtl) side = !side
                if (i == 0 && side) return layout.getLineLeft(line)
                if (i == runCount - 1 && !side) return layout.getLineRight(line)
                return if (side) layout.getPrimaryHorizontal(runs[i - 1].end) else layout.getPrimaryHorizontal(runs[i + 1].end)
            }
        } else {
            // With a single direction on the line, the answer is the left or right line edge. The
            // line start and line end take opposite sides.
            val rtl = layout.isRtlCharAt(lStart)
            if (usePrimary || side == rtl) side = !side
            return if (if (x == lStart) side else !side) layout.getLineLeft(line) else layout.getLineRight(line)
        }
    }

    /**
     * Steps back from x, but never past limit, over spaces, newlines and the listed Unicode space
     * characters. U+2007 is excluded from the skipped range.
     */
    fun skipWhitespaceRight(x: Int, limit: Int): Int {
        var i = x
        while (i > limit && (holder as Layout).text[i - 1].let { it == ' ' || it == '\n' || it == '\u1680' || (it in '\u2000'..'\u200A' && it != '\u2007') || it == '\u205F' || it == '\u3000' }) i--
        return i
    }

    /**
     * Only kind 0 gets a custom text, listing each certificate group as Base64 strings encoded
     * with flags 0. Every other kind uses the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (holder as String) + ", mProviderPackage: " +
                        (primary as String) + ", mQuery: " + (secondary as String?) + ", mCertificates:"
                )
                val certificates = extra as List<*>
                for (i in 0 until certificates.size) {
                    builder.append(" [")
                    val list = certificates[i] as List<*>
                    for (j in 0 until list.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(list[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}mCertificatesArray: 0").toString()
            }
            else -> super.toString()
        }
    }
}
