package app.quiz;

public final class ResetAnswerAction implements v1.a_2 {
    public final boolean hasCheck;
    public final BossFight state;
    public final float progress;
    public final B.q0_2 attempts;
    public final B.l0 answer;
    public final B.l0 visible;
    public final B.l0 input;
    public final B.l0 showError;

    public ResetAnswerAction(boolean hasCheck, BossFight state, float progress, B.q0_2 attempts, B.l0 answer, B.l0 visible, B.l0 input, B.l0 showError) {
        this.hasCheck = hasCheck;
        this.state = state;
        this.progress = progress;
        this.attempts = attempts;
        this.answer = answer;
        this.visible = visible;
        this.input = input;
        this.showError = showError;
    }

    @Override // v1.a_2
    public final Object d() {
        if (this.hasCheck) {
            state.answer(this.progress >= 0.5f);
        } else {
            attempts.i(attempts.h() + 1);
            answer.setValue(null);
            visible.setValue(false);
            input.setValue("");
            showError.setValue(false);
        }
        return i1.m_2.a;
    }
}
