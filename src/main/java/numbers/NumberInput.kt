package numbers

import app.quiz.ExpressionParser
import app.quiz.ParseException

/** Reads a number typed by the player. */
object NumberInput {
    /**
     * Spaces are ignored and a comma may stand for the decimal point; "a/b" gives a divided by b.
     * Anything else that is not a number gives null.
     */
    @JvmStatic
    fun parseDouble(input: String): Double? {
        val s = input.replace(" ", "").replace(',', '.')
        val slash = s.indexOf('/')
        if (slash < 0) return s.toDoubleOrNull()
        val num = s.substring(0, slash).toDoubleOrNull() ?: return null
        val den = s.substring(slash + 1).toDoubleOrNull() ?: return null
        return num / den
    }

    /**
     * The function of x that an expression in x computes. A malformed expression, or one with
     * text left over, throws ParseException.
     */
    @JvmStatic
    fun parseExpression(input: String): (Any?) -> Any? {
        val parser = ExpressionParser(input, 1)
        val f = parser.parseSum()
        val rest = parser.peek()
        if (rest != null) throw ParseException("Caractère inattendu : '$rest'")
        return f
    }
}
