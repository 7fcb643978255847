/*
 * One Comparator covering five orders chosen by sortKey. Key 0 orders index entries by order, keys
 * 1 and 2 both order chapters by order, key 3 orders bosses by tier, and any other key orders
 * level codes by ClassLevels.levelRank. Each case casts both arguments, so the key must match the
 * element type.
 */
package app.quiz;

import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.GBoss;
import fr.calrinex.eleve.IndexEntry;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    public final int sortKey;

    public SortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.sortKey) {
            case 0:
                return ComparisonsKt.compareValues(((IndexEntry) first).getOrder(), ((IndexEntry) second).getOrder());
            case 1:
                return ComparisonsKt.compareValues(((Chapter) first).getOrder(), ((Chapter) second).getOrder());
            case 2:
                return ComparisonsKt.compareValues(((Chapter) first).getOrder(), ((Chapter) second).getOrder());
            case 3:
                return ComparisonsKt.compareValues(((GBoss) first).getTier(), ((GBoss) second).getTier());
            default:
                // Example: "Tle" (rank 6) sorts before an unknown code (rank 8), which sorts
                // before "hors-programme" (rank 9).
                return ComparisonsKt.compareValues(ClassLevels.levelRank((String) first), ClassLevels.levelRank((String) second));
        }
    }
}
