package app.quiz;

/**
 * A token of formula markup, as ExpressionParser.parseTokens reads it: text, fraction, root,
 * vector, column, limit, superscript or subscript.
 */
public abstract class MarkupToken {
}
