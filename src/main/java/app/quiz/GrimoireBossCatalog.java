/*
 * Builds four fixed characters once, when the class initializes. Each one gets a display name,
 * sixteen sprite rows of letter codes, a letter-to-color palette and one extra color. byId maps an
 * id string to one of them. The two palette helpers turn raw color longs into the map of sprite
 * letters each Creature receives, and makePaletteDefault fills P and W itself and sometimes M.
 */
package app.quiz;

import androidx.compose.ui.graphics.ColorKt;
import app.compose.Graphics;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/** Catalogue des personnages : sprite 16×16, palette et couleur de chacun. */
public abstract class GrimoireBossCatalog {
    /**
     * These are set once in the static block and shared, so every lookup of the same id returns
     * the same instance.
     */
    public static final Creature apprentice;
    public static final Creature archmage;
    public static final Creature serpent;
    public static final Creature sorceress;

    static {
        // flags 224 has bit 0x40 set, so M takes the fixed color and the 0L passed as jupe is
        // never used.
        apprentice = new Creature(
                "L'APPRENTI CALCULUS",
                CollectionsKt.listOf(".......BB.......", "......BXXB......", ".....BXCXXB.....", "....BXXXXXXB....", "..BBBBBBBBBBBB..", "...BAAAAAAAAB...", "..BAEEEAAEEEAB..", "..BAEPEAAEPEAB..", "..BAEEEAAEEEAB..", "..BAAAAXXAAAAB..", "..BACCAXXACCAB..", ".BAACCCAACCCAAB.", ".BAACCCCCCCCAAB.", "..BAACCCCCCAAB..", "...BBAAAAAABB...", "....XX....XX...."),
                makePaletteDefault(4288309818L, 4281999368L, 4293445776L, 4278248959L, 4294960640L, 0L, 224),
                ColorKt.Color(4279504938L));
        // flags 160 has bit 0x40 clear, so here M comes from the jupe argument, unlike the
        // apprentice and the serpent, whose 224 sets the bit.
        sorceress = new Creature(
                "LA SORCIÈRE RACINE",
                CollectionsKt.listOf("..........BB....", ".........BXB....", "........BAAB....", ".......BAAAB....", "......BAAAAB....", "..BBBBBBBBBBBBB.", "....BCCCCCCCB...", "....BCEPCEPCB...", "....BCCCXCCCB...", "....BCMMMMMCB...", "...BAAAAAAAAAB..", "..BAAAXAAAXAAAB.", "..BAAAAAAAAAAAB.", "...BAAAAAAAAAB..", "..X.X..X..X.X...", ".X...X.X.X...X.."),
                makePaletteDefault(4284095114L, 4279895344L, 4286503255L, 4290077981L, 4294960640L, 4280945168L, 160),
                ColorKt.Color(4279114256L));
        serpent = new Creature(
                "LE SERPENT LOGARITHME",
                CollectionsKt.listOf("..........BBBB..", ".........BAAAAB.", "........BAEPAAAB", "........BAAAAMMX", "........BAAAAB..", "....BBBBAAAB....", "...BAAAAAAB.....", "..BAACCCCAAB....", "..BACAAAACAB....", "..BAACCCCAAB....", "...BAAAAAAAB....", ".BBAAACCCCAAB...", "BAAACAAAAAACAB..", "BAAAACCCCCCAAB..", ".BBAAAAAAAAABB..", "...BBBBBBBBB...."),
                makePaletteDefault(4279216282L, 4278401588L, 4294955583L, 4294914901L, 4294940928L, 0L, 224),
                ColorKt.Color(4278524440L));
        // Built with makePalette directly, so all eight letters, P, M and W included, come from
        // the values written here rather than from the defaults.
        archmage = new Creature(
                "L'ARCHIMAGE DES NOMBRES",
                CollectionsKt.listOf("......BB......X.", ".....BXAB....XXX", "....BAAAAB....X.", "...BAAXAAAB...C.", "..BBBBBBBBBB..C.", "...BCCCCCCB...C.", "...BCEPCEPB...C.", "...BCCCCCCB...C.", "...BWWWWWWB..BCB", "..BAWWMMWWAB.BAB", "..BAAWWWWAAAAAB.", ".BAAAAWWAAAB.C..", ".BAAXAAAAXAB.C..", ".BAAAAAAAAAB.C..", "..BAAAAAAAAB.C..", "..BBBB..BBBB.C.."),
                makePalette(4280171263L, 4278520384L, 4294953104L, 4294960640L, 4294111999L, 4278248959L, 4286188064L, 4292927728L),
                ColorKt.Color(4278848040L));
        CollectionsKt.listOf(apprentice, sorceress, serpent, archmage);
    }

    /** idPersonnage → classe (défaut : l'Archimage). */
    public static Creature byId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Matching is exact and case-sensitive: "Serpent", "archimage", an empty string or any
        // unknown id all fall through to the archmage, while a null id fails the check above.
        switch (id) {
            case "apprenti": return apprentice;
            case "serpent": return serpent;
            case "sorciere": return sorceress;
            default: return archmage;
        }
    }

    /** Couleur de chaque lettre du sprite. */
    public static Map makePalette(long contour, long corps, long bague,
                                  long bague2, long blanc, long gris, long jupe, long teinte) {
        // Each argument goes to one letter by position, in the order listed, after ColorKt.Color
        // and Graphics.boxColor. Sprite characters with no key here, such as '.', have no entry in
        // the map.
        return MapsKt.mapOf(
                new Pair('A', Graphics.boxColor(ColorKt.Color(contour))),
                new Pair('B', Graphics.boxColor(ColorKt.Color(corps))),
                new Pair('C', Graphics.boxColor(ColorKt.Color(bague))),
                new Pair('X', Graphics.boxColor(ColorKt.Color(bague2))),
                new Pair('E', Graphics.boxColor(ColorKt.Color(blanc))),
                new Pair('P', Graphics.boxColor(ColorKt.Color(gris))),
                new Pair('M', Graphics.boxColor(ColorKt.Color(jupe))),
                new Pair('W', Graphics.boxColor(ColorKt.Color(teinte))));
    }

    /** P et W sont fixes ; M aussi quand le bit 0x40 de flags est levé. */
    public static Map makePaletteDefault(long contour, long corps, long bague,
                                         long bague2, long blanc, long jupe, int flags) {
        // The constant passed for P is reused for M when the flag bit is set, so such sprites draw
        // M and P in one color.
        return makePalette(
                contour, corps, bague, bague2, blanc,
                4278519055L,
                (flags & 0x40) != 0 ? 4278519055L : jupe,
                4294111999L);
    }
}
