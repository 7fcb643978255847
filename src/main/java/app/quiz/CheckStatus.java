/*
 * Four fixed check outcomes; declaration order sets each ordinal, with OK at 0.
 */
package app.quiz;

public enum CheckStatus {
    OK,
    HORS_NIVEAU,
    REVISION,
    NA
}
