package app.quiz;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultUpdater implements Function0 {
    public final int mode;
    public final LevelRoute input;
    public final androidx.compose.runtime.MutableState result;

    /**
     * Every branch stores the same two fields; mode only affects d(). Input must be a PlayState
     * for 0, a ResultState for 1, and a LevelUpState otherwise, or the cast in d() throws.
     */
    public ResultUpdater(LevelRoute input, androidx.compose.runtime.MutableState result, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.input = input;
                this.result = result;
                break;
            case 2:
                this.input = input;
                this.result = result;
                break;
            default:
                this.input = input;
                this.result = result;
                break;
        }
    }

    @Override
    public final Object invoke() {
        LevelRoute mapScreen;
        switch (this.mode) {
            case 0:
                MapState map = new MapState(((PlayState) this.input).channel);
                this.result.setValue(map);
                return Unit.INSTANCE;
            case 1:
                ResultState result = (ResultState) this.input;
                // A non-null newClass leads to the unlock screen, otherwise back to the map on the
                // same channel.
                LevelRoute next = result.result.newClass != null ? new UnlockState(result.result.newClass, result.channel) : new MapState(result.channel);
                RewardResult rewardResult = result.result;
                // A level-up screen takes precedence over the unlock screen
                if (rewardResult.newLevel > rewardResult.oldLevel) {
                    // newClass is passed along so the later level-up step can still route to
                    // UnlockState. For example, oldLevel 3 and newLevel 4 give a LevelUpState even
                    // when newClass is set.
                    next = new LevelUpState(result.channel, result.result.newLevel, result.result.newClass);
                }
                this.result.setValue(next);
                return Unit.INSTANCE;
            default:
                LevelUpState levelUp = (LevelUpState) this.input;
                // After a level-up, a pending unlock is shown before returning to the map.
                if (levelUp.unlock != null) {
                    mapScreen = new UnlockState(levelUp.unlock, levelUp.channel);
                } else {
                    mapScreen = new MapState(levelUp.channel);
                }
                this.result.setValue(mapScreen);
                return Unit.INSTANCE;
        }
    }
}
