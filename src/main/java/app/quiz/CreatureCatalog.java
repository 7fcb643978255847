package app.quiz;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import app.compose.Graphics;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * Ten creature cards, plus allCards listing them in a fixed order from dragonCard to cyclopsCard.
 * Each card has a title, a sprite, a palette map and a colour passed through ColorKt.Color. Titles are
 * upper case, with accented letters written as Unicode escapes. Each sprite is 16 strings of 16
 * characters. Every sprite character other than '.' must be one of A, B, C, X, E, P or M, because
 * those are the only palette keys. A new letter would have no colour entry. Seven cards build
 * their palette through buildPaletteWithDefaults and pass 0L in the slots their mask replaces,
 * since those arguments are discarded. Cryos, Hypoténor and the cyclops call buildPalette directly
 * and give all seven colours. allCards must stay below every card it lists, because a static
 * initialiser that names a later static field by its simple name is a compile error. Adding a card
 * means declaring it above allCards and adding it to that array. Its position in the array sets
 * its index in the list.
 */
public abstract class CreatureCatalog {

    // ── Palette helpers ──────────────────────────────────────────────────────

    public static Map buildPalette(long colorA, long colorB, long colorC,
            long colorX, long colorE, long colorP, long colorM) {
        // One pair per sprite letter. The seven keys are distinct, so no entry overwrites another.
        // Each colour goes through ColorKt.Color before being boxed as a Color. The '.' character gets no
        // entry.
        Pair[] pairs = new Pair[] {
            new Pair('A', Graphics.boxColor(ColorKt.Color(colorA))),
            new Pair('B', Graphics.boxColor(ColorKt.Color(colorB))),
            new Pair('C', Graphics.boxColor(ColorKt.Color(colorC))),
            new Pair('X', Graphics.boxColor(ColorKt.Color(colorX))),
            new Pair('E', Graphics.boxColor(ColorKt.Color(colorE))),
            new Pair('P', Graphics.boxColor(ColorKt.Color(colorP))),
            new Pair('M', Graphics.boxColor(ColorKt.Color(colorM))),
        };
        return MapsKt.mapOf(pairs);
    }

    /**
     * Like {@link #buildPalette}, but the bits 0x10, 0x20 and 0x40 of defaultsMask
     * replace the E, P and M colours with fixed default colours.
     */
    public static Map buildPaletteWithDefaults(long colorA, long colorB, long colorC,
            long colorX, long colorE, long colorP, long colorM, int defaultsMask) {
        // Bit 16 replaces E, bit 32 replaces P and bit 64 replaces M. Other bits are ignored. For
        // example, mask 48 (16 + 32) replaces E and P and keeps M. Mask 80 (16 + 64) replaces E
        // and M and keeps P. Mask 112 replaces all three, and mask 16 replaces only E. The E
        // default is the same literal Palette uses for white. The P and M default is the literal
        // Palette uses for black. A replaced slot ignores its argument, which is why callers pass
        // 0L there.
        return buildPalette(
            colorA, colorB, colorC, colorX,
            (defaultsMask & (1 << 4)) != 0 ? 4294111999L : colorE,
            (defaultsMask & (1 << 5)) != 0 ? 4278519055L : colorP,
            (defaultsMask & (1 << 6)) != 0 ? 4278519055L : colorM
        );
    }

    // =========================================================================
    //  LE DRAGON DÉRIVÉ
    // =========================================================================

    public static final Creature dragonCard = new Creature(
        "LE DRAGON D\u00c9RIV\u00c9",
        CollectionsKt.listOf(new String[] {
            "..X..........X..",
            "..XX........XX..",
            "...XX.BBBB.XX...",
            "....XBAAAABX....",
            "...BAAAAAAAAB...",
            "..BAAAAAAAAAAB..",
            "..BAEEAAAAEEAB..",
            "..BAEPEAAEPEAB..",
            "..BAAAAAAAAAAB..",
            "..BAAMMMMMMAAB..",
            "..BAAMXMMXMAAB..",
            "..BAAAMMMMAAAB..",
            "..BAACAAAACAAB..",
            "..BAAAAAAAAAAB..",
            "..BABAABBAABAB..",
            "..B..B..B..B..B.",
        }),
        buildPaletteWithDefaults(
            4287245282L, 4281993834L, 4290809087L, 4294960640L,
            0L, 0L, 4279894064L, 48
        ),
        ColorKt.Color(4279896624L)
    );

    // =========================================================================
    //  L'HYDRE DES SUITES
    // =========================================================================

    public static final Creature hydraCard = new Creature(
        "L'HYDRE DES SUITES",
        CollectionsKt.listOf(new String[] {
            ".AA.....AA...AA.",
            "AEPA...AEPA.AEPA",
            "AAAAM.AAAAM.AAAM",
            ".AAA..AAAA..AAA.",
            "..AA...AA...AA..",
            "..AA...AA..AA...",
            "...AA..AA..AA...",
            "...AAA.AA.AA....",
            "....AAAAAAAA....",
            "...AACCXXCCAA...",
            "..AACCCCCCCCAA..",
            "..AACCXCCXCCAA..",
            "..BAACCCCCCAAB..",
            "...BAAAAAAAAB...",
            "..BB.BB..BB.BB..",
            "................",
        }),
        buildPaletteWithDefaults(
            4281061647L, 4278868496L, 4290314090L, 4294940928L,
            0L, 4294914901L, 0L, 80
        ),
        ColorKt.Color(4278853648L)
    );

    // =========================================================================
    //  LE GOLEM VECTORIEL
    // =========================================================================

    public static final Creature golemCard = new Creature(
        "LE GOLEM VECTORIEL",
        CollectionsKt.listOf(new String[] {
            ".......X........",
            ".......X........",
            "....BBBBBBBB....",
            "...BAAAAAAAAB...",
            "...BAEEAAEEAB...",
            "...BAEPAAEPAB...",
            "...BAAAAAAAAB...",
            "...BAMMMMMMAB...",
            "X...BBBBBBBB...X",
            "XX.BCCCCCCCCB.XX",
            "XXXAACCXXCCAAXXX",
            "XX.BCCCCCCCCB.XX",
            "X..BCCCCCCCCB..X",
            "....BAAB.BAAB...",
            "....BAAB.BAAB...",
            "...BBBBB.BBBBB..",
        }),
        buildPaletteWithDefaults(
            4286220968L, 4280954952L, 4278248959L, 4294960640L,
            4294914901L, 4294960640L, 0L, 64
        ),
        ColorKt.Color(4278850600L)
    );

    // =========================================================================
    //  LE SPECTRE RECTILIGNE
    // =========================================================================

    public static final Creature spectreCard = new Creature(
        "LE SPECTRE RECTILIGNE",
        CollectionsKt.listOf(new String[] {
            "................",
            ".......XX.......",
            "......CAAC......",
            ".....CAAAAC.....",
            "....CAAAAAAC....",
            "...CAAAAAAAAC...",
            "..CAAEEAAEEAAC..",
            "..AAAEPAAEPAAA..",
            ".AAAAEPAAEPAAAA.",
            ".ACAAAAAAAAAACA.",
            ".AAAAMMMMMMAAAA.",
            ".AAAAAMXXMAAAAA.",
            ".BAAAAAMMAAAAAB.",
            "..BBAAAAAAAABB..",
            "...BBBBBBBBBB...",
            "................",
        }),
        buildPaletteWithDefaults(
            4294912982L, 4286188128L, 4294945008L, 4294914901L,
            0L, 0L, 0L, 112
        ),
        ColorKt.Color(4280289824L)
    );

    // =========================================================================
    //  LE SPHINX DOUBLE
    // =========================================================================

    public static final Creature sphinxCard = new Creature(
        "LE SPHINX DOUBLE",
        CollectionsKt.listOf(new String[] {
            ".CC..........CC.",
            "CAAC........CAAC",
            "CA.AC......CA.AC",
            ".CAAA......AAAC.",
            "..BAA......AAB..",
            "...BA.E..E.AB...",
            "....AAPAAPAA....",
            "..AAAAAAAAAAAA..",
            ".AACAAAAAAAACAA.",
            "AACAAMMMMMMAACAA",
            "AAAAAAMXXMAAAAAA",
            ".AAAAAAAAAAAAAA.",
            "..BBAAAAAAAABB..",
            ".B..B.B..B.B..B.",
            "B..B..B..B..B..B",
            "................",
        }),
        buildPaletteWithDefaults(
            4294928896L, 4285145088L, 4294953104L, 4294960640L,
            0L, 0L, 0L, 112
        ),
        ColorKt.Color(4280553477L)
    );

    // =========================================================================
    //  LE GARDIEN DE L'INFINI
    // =========================================================================

    public static final Creature guardianCard = new Creature(
        "LE GARDIEN DE L'INFINI",
        CollectionsKt.listOf(new String[] {
            "....X......X....",
            ".....BBBBBB.....",
            "...BBAAAAAABB...",
            "..BAAAAAAAAAAB..",
            ".BAACCEEEECCAAB.",
            ".BACEEEEEEEECAB.",
            "BAAEEEPPPPEEEAAB",
            "BAAEEPPXXPPEEAAB",
            "BAAEEPPXXPPEEAAB",
            "BAAEEEPPPPEEEAAB",
            ".BACEEEEEEEECAB.",
            ".BAACCEEEECCAAB.",
            "..BAAAAAAAAAAB..",
            "...BABBAABBAB...",
            "...A..A..A..A...",
            "..A..A....A..A..",
        }),
        buildPaletteWithDefaults(
            4278237396L, 4278205008L, 4287297279L, 4294960640L,
            0L, 4279894096L, 0L, 80
        ),
        ColorKt.Color(4278524452L)
    );

    // =========================================================================
    //  FRACTUS L'OGRE PARTAGEUR
    // =========================================================================

    public static final Creature ogreCard = new Creature(
        "FRACTUS L'OGRE PARTAGEUR",
        CollectionsKt.listOf(new String[] {
            "....BBBBBBBB....",
            "...BAAAAAAAAB...",
            "..BAAAAAAAAAAB..",
            "..BAEEAAAAEEAB..",
            "..BAEPAAAAPEAB..",
            "..BAAAACCAAAAB..",
            "..BAMMMMMMMMAB..",
            "..BAMXAAAAXMAB..",
            "...BAAAAAAAAB...",
            ".BBAAAAAAAAAABBX",
            "BAABAAAAAAAABXXX",
            "BAAB.BAAAAB.XCXC",
            "BAAB.BAAAAB.XXCX",
            ".BB..BAABAB..XX.",
            ".....BAABAAB....",
            "....BBBB.BBBB...",
        }),
        buildPaletteWithDefaults(
            4285507642L, 4280434703L, 4294914901L, 4294951450L,
            0L, 4287242240L, 4280945157L, 16
        ),
        ColorKt.Color(4279509002L)
    );

    // =========================================================================
    //  CRYOS LE YÉTI NÉGATIF
    // =========================================================================

    public static final Creature cryosCard = new Creature(
        "CRYOS LE Y\u00c9TI N\u00c9GATIF",
        CollectionsKt.listOf(new String[] {
            "X..X........X..X",
            ".XX..BBBBBB..XX.",
            "....BCCCCCCB....",
            "...BCCCCCCCCB...",
            "...BCEECCEECB...",
            "...BCEPCCPECB...",
            "...BCCCAACCCB...",
            "..BCCMMMMMMCCB..",
            ".BCCCMXCCXMCCCB.",
            "BCCBCCCCCCCCBCCB",
            "BCB.BCCAACCB.BCB",
            "BB..BCCAACCB..BB",
            "....BCCCCCCB....",
            "....BCCBBCCB....",
            "...BAAB..BAAB...",
            "...BBBB..BBBB...",
        }),
        buildPalette(
            4286239999L, 4279913082L, 4293457663L, 4278248959L,
            4278248959L, 4278519055L, 4279904848L
        ),
        ColorKt.Color(4278588458L)
    );

    // =========================================================================
    //  HYPOTÉNOR LE DRAGON
    // =========================================================================

    public static final Creature hypotenuseCard = new Creature(
        "HYPOT\u00c9NOR LE DRAGON",
        CollectionsKt.listOf(new String[] {
            "X..............X",
            "XX....BBBB....XX",
            "XAX..BAAAAB..XAX",
            "XAAXBAEPAAAB.XAA",
            "XAAABAAAAAAABAAA",
            ".XAAABAAMMMMBAA.",
            "..XAAABAAAAABAA.",
            "...XAAABAAAB.A..",
            "....XBAAAAAB....",
            "....BACCCCAB....",
            "...BACCCCCCAB...",
            "...BACCXXCCAB..A",
            "...BACCCCCCAB.AA",
            "....BAAAAAAB.AA.",
            "....BAB..BABAA..",
            "...BBB....BBB...",
        }),
        buildPalette(
            4280268906L, 4278864426L, 4290314122L, 4294960640L,
            4294960640L, 4287234048L, 4294928896L
        ),
        ColorKt.Color(4278722580L)
    );

    // =========================================================================
    //  LE CYCLOPE DE THALÈS
    // =========================================================================

    public static final Creature cyclopsCard = new Creature(
        "LE CYCLOPE DE THAL\u00c8S",
        CollectionsKt.listOf(new String[] {
            ".......XX.......",
            "......XAAX......",
            "....BBAAAABB....",
            "...BAAAAAAAAB...",
            "..BAAEEEEEEAAB..",
            "..BAEEEPPEEEAB..",
            "..BAEEPXXPEEAB..",
            "..BAEEEPPEEEAB..",
            "..BAAEEEEEEAAB..",
            "..BAAAAAAAAAAB..",
            "..BAMMMMMMMMAB..",
            ".BBAAMCMMCMAABB.",
            "BAABAAAAAAAABAAB",
            "BAB.BCCCCCCB.BAB",
            "....BAAB.BAAB...",
            "...BBBBB.BBBBB..",
        }),
        buildPalette(
            4294941227L, 4284099077L, 4294963920L, 4278248959L,
            4294111999L, 4279894096L, 4281993733L
        ),
        ColorKt.Color(4280291333L)
    );

    // =========================================================================
    //  COLLECTION COMPLÈTE
    // =========================================================================

    public static final List allCards = CollectionsKt.listOf(new Creature[] {
        dragonCard,
        hydraCard,
        golemCard,
        spectreCard,
        sphinxCard,
        guardianCard,
        ogreCard,
        cryosCard,
        hypotenuseCard,
        cyclopsCard,
    });

}
