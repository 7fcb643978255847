package app.quiz;

import B.l0;
import B.q0_2;
import fr.calrinex.eleve.GChallenge;
import i1.m_2;
import v1.a_2;

/**
 * Passes a choice, fixed at construction, to BossScreensKt.selectAnswer along with the states,
 * challenge and fight.
 */
public final class ChallengeStateUpdater implements a_2 {
    public final int choice;
    public final GChallenge op;
    public final BossFight boss;
    public final l0 selectedState;
    public final l0 resultState;
    public final q0_2 counter;

    public ChallengeStateUpdater(int i, l0 mutableState, l0 mutableState2, q0_2 intState, GChallenge gChallenge, BossFight bossFight) {
        this.choice = i;
        this.op = gChallenge;
        this.boss = bossFight;
        this.selectedState = mutableState;
        this.resultState = mutableState2;
        this.counter = intState;
    }

    @Override
    public final Object d() {
        GChallenge gChallenge = this.op;
        BossFight bossFight = this.boss;
        l0 mutableState = this.selectedState;
        l0 mutableState2 = this.resultState;
        q0_2 intState = this.counter;
        // Arguments go on in the same order the constructor took them.
        BossScreensKt.selectAnswer(this.choice, mutableState, mutableState2, intState, gChallenge, bossFight);
        return m_2.a;
    }
}
