package app.quiz;

import checks.NullChecks;
import core.UnitValue;
import functions.AnswerTask;
import runtime.MutableValue;

/**
 * Each action sets state to a fixed value. Action 0 instead derives a fallback from the current
 * screen state.
 */
public final class StateSetter implements AnswerTask {
    public final int action;
    public final MutableValue state;

    public StateSetter(int i, MutableValue mutableState) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                MutableValue mutableState = this.state;
                // Play, ParsedChar and LevelUp states return to the map and keep their payload.
                ScreenState current = (ScreenState) mutableState.getValue();
                if (current instanceof PlayState) {
                    current = new MapState(((PlayState) current).payload);
                } else if (current instanceof ParsedChar) {
                    current = new MapState(((ParsedChar) current).payload);
                } else if (current instanceof LevelUpState) {
                    current = new MapState(((LevelUpState) current).payload);
                } else {
                    boolean unlock = current instanceof UnlockKey;
                    // UnlockKey and every unlisted state become EmptyState. Only BossFightState
                    // and IdleState become ClosedState.
                    current = (unlock || (!(current instanceof BossFightState) && !NullChecks.areEqual(current, IdleState.INSTANCE))) ? EmptyState.INSTANCE : ClosedState.INSTANCE;
                }
                mutableState.setValue(current);
                return UnitValue.INSTANCE;
            case 1:
                this.state.setValue(IdleState.INSTANCE);
                return UnitValue.INSTANCE;
            case 2:
                this.state.setValue(ReadyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 3:
                this.state.setValue(ClosedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 4:
                this.state.setValue(ClosedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 5:
                this.state.setValue(EmptyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 6:
                this.state.setValue(FailedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 7:
                this.state.setValue(ClosedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 8:
                this.state.setValue(ReadyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 9:
                this.state.setValue(ReadyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 10:
                this.state.setValue(LockedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 11:
                this.state.setValue(EmptyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 12:
                this.state.setValue(ClosedState.INSTANCE);
                return UnitValue.INSTANCE;
            case 13:
                this.state.setValue(EmptyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 14:
                this.state.setValue(EmptyState.INSTANCE);
                return UnitValue.INSTANCE;
            case 15:
                this.state.setValue(EmptyState.INSTANCE);
                return UnitValue.INSTANCE;
            default:
                // Actions above 15 store Boolean.TRUE rather than a ScreenState, so they only suit
                // a state holding a flag.
                this.state.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
        }
    }
}
