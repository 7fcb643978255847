/*
 * File filter that accepts any file whose name begins with "ch_", the prefix ContentSyncJob gives
 * chapter files. Both branches test the same prefix, so every type value gives the same result.
 */
package app.quiz;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterFileFilter implements FileFilter {
    public final int type;

    public ChapterFileFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean accept(File file) {
        switch (this.type) {
            case 0: {
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Only the name is tested, so a ".tmp" file or a directory starting with "ch_"
                // also passes.
                return name.startsWith("ch_");
            }
            default: {
                String name2 = file.getName();
                Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
                return name2.startsWith("ch_");
            }
        }
    }
}
