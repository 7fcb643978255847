/*
 * Checks NumberInput's expression parser and QuizConfig's answer marking with worked inputs.
 * parseExpression returns a function of the variable, which is evaluated here.
 */
package app.quiz

import numbers.NumberInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules that mark a typed answer: the expression parser and QuizConfig.isAnswerCorrect. */
class AnswerRulesTest {
    /**
     * Parses the expression once and evaluates it at x, which defaults to 2.
     */
    private fun eval(expression: String, x: Double = 2.0) = NumberInput.parseExpression(expression)(x) as Double

    @Test
    fun expressionsFollowPrecedenceFunctionsAndImplicitProducts() {
        // At x = 2: -2^2 is -4 because unary minus binds looser than ^, and 2^3^2 is 2^9 = 512
        // because ^ groups to the right. 3x(x+1) is 3·2·3 = 18.
        assertEquals(19.0, eval("1+2*3^2"), 1e-9)
        assertEquals(3.0, eval("8-3-2"), 1e-9)
        assertEquals(-4.0, eval("-2^2"), 1e-9)
        assertEquals(512.0, eval("2^3^2"), 1e-9)
        assertEquals(7.0, eval("sqrt(16)+sqrt9"), 1e-9)
        assertEquals(18.0, eval("3x(x+1)"), 1e-9)
        assertEquals(2 * Math.PI, eval("2pi"), 1e-9)
    }

    @Test(expected = ParseException::class)
    fun aMissingParenthesisIsAParseException() {
        NumberInput.parseExpression("2*(x+1")
    }

    @Test
    fun numbersPassWithinATenthOfAPercentAndExpressionsWhenTheyAgreeEverywhere() {
        // A number passes when it is within 0.1 % of the expected value. 0,7505 is 0.067 % off and
        // 0,752 is 0.27 % off, while 250,2 is 0.08 % off and 250,3 is 0.12 % off. A comma is read
        // as the decimal mark, and 3/4 is evaluated.
        assertTrue(QuizConfig.isAnswerCorrect("num", "0,7505", 0.75, null, "x"))
        assertFalse(QuizConfig.isAnswerCorrect("num", "0,752", 0.75, null, "x"))
        assertTrue(QuizConfig.isAnswerCorrect("num", "250,2", 250.0, null, "x"))
        assertFalse(QuizConfig.isAnswerCorrect("num", "250,3", 250.0, null, "x"))
        assertTrue(QuizConfig.isAnswerCorrect("num", "3/4", 0.75, null, "x"))
        // Expressions pass when they agree as functions of the named variable. "u_{n} = 1+2n"
        // still matches 2n+1 in n.
        assertTrue(QuizConfig.isAnswerCorrect("expr", "2*x+2", null, "2(x+1)", "x"))
        assertFalse(QuizConfig.isAnswerCorrect("expr", "2x+1", null, "2(x+1)", "x"))
        assertTrue(QuizConfig.isAnswerCorrect("expr", "u_{n} = 1+2n", null, "2n+1", "n"))
    }
}
