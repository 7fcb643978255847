/*
 * Compose callback shared by two screens, the chapter header and the level panel. The constructor
 * used fixes the variant and fills six generic slots. invoke casts each slot back to its type and
 * calls LevelScreen.chapterHeader for variant 0 or LevelScreen.LevelPanel otherwise, passing the
 * Composer and the captured flags with the low bit set.
 */
package app.quiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.level.LevelScreen;
import app.progress.ProgressState;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Level;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChapterScreenRestart implements Function2 {
    /**
     * 0 for the chapter header and 1 for the level panel; it decides how the slots below are cast.
     */
    public final int variant;
    /**
     * The slots' types depend on variant. subject holds a ProgressState or a Level, target a
     * Chapter or a Function2, and extra a Function1 or a channel String. next and home hold two
     * Function0 or a hero name String and a BossFight.
     */
    public final Object subject;
    public final Object target;
    public final Object extra;
    public final Function0 onBack;
    public final Object next;
    public final Object home;
    public final int flags;

    /**
     * In the chapter header form, onLevel, onGrimoire, onProfile and onWorlds go into extra,
     * onBack, next and home.
     */
    public ChapterScreenRestart(ProgressState progress, Chapter chapter, Function1 onLevel, Function0 onGrimoire, Function0 onProfile, Function0 onWorlds, int flags) {
        this.variant = 0;
        this.subject = progress;
        this.target = chapter;
        this.extra = onLevel;
        this.onBack = onGrimoire;
        this.next = onProfile;
        this.home = onWorlds;
        this.flags = flags;
    }

    /**
     * This constructor stores the callback in onBack and the Function2 in target, the reverse of how the
     * first constructor fills those slots.
     */
    public ChapterScreenRestart(Level level, Function0 onBack, Function2 onDone, String channel, String heroName, BossFight fight, int flags) {
        this.variant = 1;
        this.subject = level;
        this.onBack = onBack;
        this.target = onDone;
        this.extra = channel;
        this.next = heroName;
        this.home = fight;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of flags is always set before the value goes to updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProgressState progress = (ProgressState) this.subject;
                Chapter chapter = (Chapter) this.target;
                Function1 onLevel = (Function1) this.extra;
                Function0 onGrimoire = this.onBack;
                Function0 onProfile = (Function0) this.next;
                Function0 onWorlds = (Function0) this.home;
                LevelScreen.chapterHeader(progress, chapter, onLevel, onGrimoire, onProfile, onWorlds, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Every variant other than 0 comes here; the casts hold because only the second
            // constructor sets a non-zero variant.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Level level = (Level) this.subject;
                Function0 onBack = this.onBack;
                Function2 onDone = (Function2) this.target;
                String channel = (String) this.extra;
                String heroName = (String) this.next;
                BossFight fight = (BossFight) this.home;
                LevelScreen.LevelPanel(level, onBack, onDone, channel, heroName, fight, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
