/*
 * Maps French school class codes to display labels and to a rank that orders them, and uses those
 * ranks to judge a class against a list of levels. LEVELS is the single ordered source, and
 * LEVEL_CODES holds its codes in the same order. A code's index in LEVEL_CODES is therefore its
 * rank, from 0 for "6e" up to 6 for "Tle".
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClassLevels {
    public static final List<Pair> LEVELS = CollectionsKt.listOf(new Pair[]{new Pair("6e", "Sixième"), new Pair("5e", "Cinquième"), new Pair("4e", "Quatrième"), new Pair("3e", "Troisième"), new Pair("2nde", "Seconde"), new Pair("1re", "Première"), new Pair("Tle", "Terminale")});
    /**
     * Built once in the static block from LEVELS. levelRank and nextLevel rely on its order.
     */
    public static final ArrayList<String> LEVEL_CODES;

    static {
        List<Pair> levels = LEVELS;
        ArrayList codes = new ArrayList(CollectionsKt.collectionSizeOrDefault(levels, 10));
        Iterator<Pair> it = levels.iterator();
        while (it.hasNext()) {
            codes.add((String) it.next().getFirst());
        }
        LEVEL_CODES = codes;
    }

    public static String levelLabel(String code) {
        Object found;
        Iterator<Pair> it = LEVELS.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (Intrinsics.areEqual(((Pair) found).getFirst(), code)) {
                break;
            }
        }
        Pair level = (Pair) found;
        if (level != null) {
            String label = (String) level.getSecond();
            if (label != null) {
                return label;
            }
        }
        // Unknown codes and a missing or null label end up here. "hors-programme" maps to "Hors
        // programme", and anything else, including null, maps to "Autres".
        String fallback = "Hors programme";
        if (!Intrinsics.areEqual(code, "hors-programme")) {
            fallback = "Autres";
        }
        return fallback;
    }

    public static String nextLevel(String code) {
        Intrinsics.checkNotNullParameter(code, "c");
        ArrayList lc = LEVEL_CODES;
        // indexOf returns -1 for an unknown code, so the lookup lands on index 0 and returns "6e".
        // "Tle" at index 6 asks for index 7 and gets null.
        return (String) CollectionsKt.getOrNull(lc, lc.indexOf(code) + 1);
    }

    public static int levelRank(String code) {
        ArrayList lc = LEVEL_CODES;
        Intrinsics.checkNotNullParameter(lc, "<this>");
        int index = lc.indexOf(code);
        Integer rank = index >= 0 ? Integer.valueOf(index) : null;
        // Unknown codes rank 8 and "hors-programme" ranks 9, so both sort after all seven known
        // levels, with "hors-programme" last.
        return rank != null ? rank.intValue() : Intrinsics.areEqual(code, "hors-programme") ? 9 : 8;
    }

    public static CheckStatus levelStatus(String classe, List niveaux) {
        Intrinsics.checkNotNullParameter(niveaux, "niveaux");
        Intrinsics.checkNotNullParameter(classe, "classe");
        CheckStatus checkStatus = CheckStatus.NA;
        if (niveaux.isEmpty() || classe.length() == 0) {
            return checkStatus;
        }
        int rank = levelRank(classe);
        // An exact match returns OK before any ranks are compared.
        if (niveaux.contains(classe)) {
            return CheckStatus.OK;
        }
        if (!niveaux.isEmpty()) {
            Iterator it = niveaux.iterator();
            while (it.hasNext()) {
                // Example: classe "4e" has rank 2. niveaux ["6e"] gives REVISION because 0 <= 2,
                // while niveaux ["3e"] gives HORS_NIVEAU because 3 > 2. An unknown classe ranks 8,
                // so any known level in niveaux gives REVISION.
                if (levelRank((String) it.next()) <= rank) {
                    return CheckStatus.REVISION;
                }
            }
        }
        return CheckStatus.HORS_NIVEAU;
    }
}
