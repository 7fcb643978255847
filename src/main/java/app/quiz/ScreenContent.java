package app.quiz;

import app.level.LevelScreen;
import app.progress.ProgressState;
import core.ColorPalette;
import fr.calrinex.eleve.Chapter;
import fr.calrinex.eleve.Level;
import functions.AnswerTask;
import functions.ClickHandler;
import functions.ComposeBlock;
import render.RenderUtils;
import runtime.Composer;
import runtime.StateFlowFactory;
import ui.ModifierChain;

/**
 * One block serves four screens, chosen by mode: 0 is the chapter header, 1 the level result, 2
 * the profile, and any other value the level path. subject, detail and extra are cast per mode, so
 * a type mismatch throws ClassCastException.
 */
public final class ScreenContent implements ComposeBlock {
    public final int mode;
    public final Object subject;
    public final Object detail;
    public final Object extra;
    public final int changed;

    public ScreenContent(Object subject, Object detail, Object extra, int changed, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.detail = detail;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer aComposer = (Composer) a;
        Integer i = (Integer) b;
        switch (mode) {
            case 0:
                // The second argument is unboxed but unused, and a null there throws
                // NullPointerException. Every branch re-enters with the stored changed flags plus
                // bit 1.
                i.intValue();
                int flag = StateFlowFactory.updateChangedFlags(changed | 1);
                RenderUtils.ChapterHeader((BossFight) subject, (String) detail, (ModifierChain) extra, aComposer, flag);
                return ColorPalette.UNIT;
            case 1:
                i.intValue();
                int flag2 = StateFlowFactory.updateChangedFlags(changed | 1);
                LevelScreen.showLevelResult((Level) subject, (BattleResult) detail, (AnswerTask) extra, aComposer, flag2);
                return ColorPalette.UNIT;
            case 2:
                i.intValue();
                int flag3 = StateFlowFactory.updateChangedFlags(changed | 1);
                LevelScreen.profileScreen((ProgressState) subject, (AnswerTask) detail, (AnswerTask) extra, aComposer, flag3);
                return ColorPalette.UNIT;
            default:
                i.intValue();
                int flag4 = StateFlowFactory.updateChangedFlags(changed | 1);
                LevelScreen.drawLevelPath((ProgressState) subject, (Chapter) detail, (ClickHandler) extra, aComposer, flag4);
                return ColorPalette.UNIT;
        }
    }
}
