package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each action sets state to a fixed value. Action 0 instead derives a fallback from the current
 * screen state.
 */
public final class StateSetter implements Function0 {
    public final int action;
    public final MutableState state;

    public StateSetter(int i, MutableState mutableState) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                MutableState mutableState = this.state;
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
                    current = (unlock || (!(current instanceof BossFightState) && !Intrinsics.areEqual(current, IdleState.INSTANCE))) ? EmptyState.INSTANCE : ClosedState.INSTANCE;
                }
                mutableState.setValue(current);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(IdleState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(ReadyState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(ClosedState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(ClosedState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(FailedState.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(ClosedState.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(ReadyState.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(ReadyState.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(LockedState.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(ClosedState.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(EmptyState.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Actions above 15 store Boolean.TRUE rather than a ScreenState, so they only suit
                // a state holding a flag.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
