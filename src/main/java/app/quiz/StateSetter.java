/*
 * Callbacks that move a shared navigation MutableState to another route, with action choosing the
 * target. Action 0 works out a back target from the current route. Actions 1 to 15 each write a
 * fixed singleton route, and larger actions write Boolean.TRUE. The action must therefore fit the
 * type of value the paired state holds.
 */
package app.quiz;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateSetter implements Function0 {
    public final int action;
    public final MutableState state;

    public StateSetter(int action, MutableState state) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                MutableState state = this.state;
                // Play, ResultState and LevelUp states return to the map and keep their payload.
                LevelRoute current = (LevelRoute) state.getValue();
                if (current instanceof PlayState) {
                    current = new MapState(((PlayState) current).channel);
                } else if (current instanceof ResultState) {
                    current = new MapState(((ResultState) current).channel);
                } else if (current instanceof LevelUpState) {
                    current = new MapState(((LevelUpState) current).channel);
                } else {
                    boolean unlock = current instanceof UnlockState;
                    // UnlockState and every unlisted state become HomeState. Only BossFightState
                    // and GrimoireState become GrimoireScreenState.
                    current = (unlock || (!(current instanceof BossFightState) && !Intrinsics.areEqual(current, GrimoireState.INSTANCE))) ? HomeState.INSTANCE : GrimoireScreenState.INSTANCE;
                }
                // The route is written once, after the mapping, so readers of the state see only
                // the final target.
                state.setValue(current);
                return Unit.INSTANCE;
            // Several actions share a target. Actions 2, 8 and 9 go to ProfileState; 3, 4, 7 and
            // 12 go to GrimoireScreenState; 5, 11, 13, 14 and 15 go to HomeState. Actions 1, 6 and
            // 10 each have their own target.
            case 1:
                this.state.setValue(GrimoireState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(ProfileState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(GrimoireScreenState.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(GrimoireScreenState.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(PseudoEntryState.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(GrimoireScreenState.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(ProfileState.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(ProfileState.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(DailyChallengeState.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(GrimoireScreenState.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(HomeState.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(HomeState.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Actions above 15 store Boolean.TRUE rather than a LevelRoute, so they only suit
                // a state holding a flag.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
