package app.quiz;

import java.util.Arrays;
import java.util.List;

/**
 * The game's sound effects, each with its clip in res/raw. entries lists them in declaration
 * order.
 */
public enum SoundEffect {
    CLICK(R.raw.click),
    CORRECT(R.raw.correct),
    WRONG(R.raw.wrong),
    XP(R.raw.xp),
    LEVELUP(R.raw.levelup),
    BADGE(R.raw.badge),
    GAMEOVER(R.raw.gameover),
    BOSS(R.raw.boss),
    BOSSATK(R.raw.bossatk),
    HIT(R.raw.hit),
    SLASH(R.raw.slash),
    EXPLODE(R.raw.explode),
    BOSSWIN(R.raw.bosswin),
    UNLOCK(R.raw.unlock);

    public static final List<SoundEffect> entries = Arrays.asList(values());
    public final int resId;

    SoundEffect(int resId) {
        this.resId = resId;
    }
}
