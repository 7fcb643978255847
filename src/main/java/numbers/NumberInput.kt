package numbers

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
}
