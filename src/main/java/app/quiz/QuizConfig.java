/*
 * Holds shared quiz settings and the answer checker. The static block builds a lenient Json that
 * encodes default values, and the fixed list of 22 achievement badges. isAnswerCorrect grades a
 * typed answer in one of two ways. For expressions it normalizes both sides through
 * normalizeExpression and compares them numerically. For anything else it reads a plain number and
 * accepts it within a relative tolerance.
 */
package app.quiz;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import numbers.NumberInput;

public abstract class QuizConfig {
    public static final Json json;
    public static final List achievements;

    static {
        Json from = Json.Default;
        Intrinsics.checkNotNullParameter(from, "from");
        json = JsonKt.Json(from, $this$Json -> {
            $this$Json.setLenient(true);
            $this$Json.setEncodeDefaults(true);
            return Unit.INSTANCE;
        });
        // The list is immutable and keeps this order, and no two badges share the same first
        // string.
        achievements = CollectionsKt.listOf(new Badge[]{new Badge("first", "Premier pas", "Terminer un premier niveau"), new Badge("lecteur", "Rat de bibliothèque", "Terminer 3 cours"), new Badge("perfect", "Sans faute", "3 étoiles à un quiz"), new Badge("tangente", "Maître des tangentes", "Finir l'atelier tangentes"), new Badge("streak3", "En feu", "Série de 3 jours"), new Badge("lvl5", "Vétéran", "Atteindre le niveau 5"), new Badge("boss", "Tueur de dragon", "Vaincre le boss des dérivées"), new Badge("boss-suites", "Maître des suites", "Vaincre le boss des suites"), new Badge("boss-vecteurs", "Flèche d'or", "Vaincre le boss des vecteurs"), new Badge("boss-droites", "Tireur de droites", "Vaincre le boss des droites"), new Badge("boss-systemes", "Casseur de codes", "Vaincre le boss des systèmes"), new Badge("boss-limites", "Briseur d'infini", "Vaincre le Gardien de l'Infini"), new Badge("boss-fractions", "Partageur d'ogre", "Vaincre Fractus (6e)"), new Badge("boss-relatifs", "Brise-glace", "Vaincre Cryos (5e)"), new Badge("boss-pythagore", "Dompteur de dragon", "Vaincre Hypoténor (4e)"), new Badge("boss-thales", "Œil de lynx", "Vaincre le Cyclope (3e)"), new Badge("explorateur", "Explorateur", "Finir un niveau dans 3 mondes"), new Badge("etoiles50", "Collectionneur", "Gagner 50 étoiles"), new Badge("defi1", "Relève le défi", "Réussir un premier défi du jour"), new Badge("defi7", "Défi tenace", "Série de 7 défis du jour"), new Badge("grimoire1", "Lecteur du grimoire", "Vaincre un premier boss du grimoire"), new Badge("archimage", "Archimage", "Vaincre tous les boss du grimoire")});
    }

    /**
     * For kind "expr", both expressions are evaluated at seven fixed points and compared. For any
     * other kind, the answer is parsed as a number and compared with value. An unparsable
     * answer is always false.
     */
    public static final boolean isAnswerCorrect(String kind, String input, Double value, String expr, String v) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(v, "v");
        if (kind.equals("expr")) {
            String normalizedInput = normalizeExpression(v, input);
            // A null expr is normalized as an empty string. If parseExpression throws on it, the
            // catch below returns false.
            String normalizedExpected = normalizeExpression(v, expr != null ? expr : "");
            Intrinsics.checkNotNullParameter(normalizedInput, "user");
            Intrinsics.checkNotNullParameter(normalizedExpected, "expected");
            try {
                Function1 inputFunction = NumberInput.parseExpression(normalizedInput);
                Function1 expectedFunction = NumberInput.parseExpression(normalizedExpected);
                // sample points at which both expressions are compared
                double[] points = {1.7d, 2.3d, 3.7d, 5.1d, 0.45d, -0.6d, -2.4d};
                int passed = 0;
                for (int i = 0; i < 7; i++) {
                    double x = points[i];
                    double expectedValue = ((Number) expectedFunction.invoke(Double.valueOf(x))).doubleValue();
                    // Points where the expected expression gives NaN or infinity are skipped and
                    // not counted. At least three of the seven points must remain, and every one
                    // that remains must match.
                    if (!Double.isNaN(expectedValue) && !Double.isInfinite(expectedValue)) {
                        double inputValue = ((Number) inputFunction.invoke(Double.valueOf(x))).doubleValue();
                        // The tolerance is 1e-6 relative, with a floor of 1: expected 2.0 allows
                        // 2e-6 and expected 0.5 allows 1e-6. An infinite user value fails because
                        // its difference is infinite.
                        boolean close = !Double.isNaN(inputValue) && Math.abs(inputValue - expectedValue) <= Math.max(1.0d, Math.abs(expectedValue)) * 1.0E-6d;
                        if (!close) {
                            return false;
                        }
                        passed++;
                    }
                }
                // Example: if the expected expression is NaN at the three negative points, the
                // four positive ones remain and the answer can pass. With only two valid points
                // the answer is always rejected.
                return passed >= 3;
            } catch (Exception unused) {
                return false;
            }
        }
        // When value is null the target is NaN, and every comparison with NaN is false, so the
        // answer is rejected.
        double target = value != null ? value.doubleValue() : Double.NaN;
        Double user = NumberInput.parseDouble(input);
        if (user == null) {
            return false;
        }
        // The tolerance is 0.1% of the target, with a floor of 0.001. Target 3.14159 allows
        // 0.00314, so 3.142 passes; target 0.2 allows only 0.001.
        return Math.abs(user.doubleValue() - target) <= Math.max(1.0d, Math.abs(target)) * 0.001d;
    }

    /**
     * Returns input untouched when the variable is x. Otherwise it removes a leading prefix made
     * of one word character, an optional underscore, v in optional braces, then '='. After that
     * every occurrence of v becomes x, matched case-sensitively. Example with v "n": "u_{n} =
     * 2n+1" loses "u_{n} = " and becomes "2x+1". v goes into the pattern unescaped, so it is read
     * as regex syntax.
     */
    public static final String normalizeExpression(String v, String input) {
        if (Intrinsics.areEqual(v, "x")) {
            return input;
        }
        // drops a leading "f(v) =" style prefix and renames the variable to x
        String pattern = "^\\s*\\w_?\\{?" + v + "\\}?\\s*=\\s*";
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Pattern regex = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(regex, "compile(...)");
        Intrinsics.checkNotNullParameter(input, "input");
        String stripped = regex.matcher(input).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
        return StringsKt.replace(stripped, v, "x", false);
    }
}
