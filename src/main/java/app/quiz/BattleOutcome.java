/*
 * The four battle outcomes: FIGHT, VICTORY, KO and FLED.
 */
package app.quiz;

public enum BattleOutcome {
    FIGHT,
    VICTORY,
    KO,
    FLED;
}
