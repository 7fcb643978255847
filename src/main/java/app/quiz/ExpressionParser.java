/*
 * Turns a string into one of two outputs using a single shared cursor. Arithmetic expressions
 * become a tree of Function1 nodes by recursive descent: parseSum calls parseTerm, then
 * parseUnary, parsePower and parseAtom, and each level builds nodes from the one below or throws
 * ParseException. Formula markup becomes a list of display tokens, with nested lists for command
 * arguments, through alternating calls to parseTokens and parseArgument. Every method advances
 * pos, so each call resumes where the previous one stopped.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Parses math expressions into evaluable nodes, and formula markup
 * (\frac, \sqrt, \vec, \col, \lim, ^, _) into display tokens.
 *
 *     sum    -> term (('+' | '-') term)*
 *     term   -> factor (('*' | '/') factor | power)*
 *     factor -> ('-' | '+') factor | power
 *     power  -> atom ('^' factor)?
 *     atom   -> number | 'x' | 'π' | 'pi' | 'sqrt' argument | '(' sum ')'
 */
public final class ExpressionParser {
    public final String s;
    public int pos;

    /**
     * Only variant 1 null-checks s; any other value stores it unchecked.
     */
    public ExpressionParser(String s, int variant) {
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(s, "s");
                this.s = s;
                return;
            default:
                this.s = s;
                return;
        }
    }

    /**
     * Skipping spaces here lets later code read s.charAt(pos) directly. Only ' ' is skipped: a tab
     * ends the operator loops where it stands, or fails in parseAtom when an operand is expected
     * there.
     */
    public final Character peek() {
        while (pos < s.length() && s.charAt(pos) == ' ') {
            pos++;
        }
        return pos < s.length() ? s.charAt(pos) : null;
    }

    /**
     * Builds left-associative nodes, so "5-2-1" becomes (5-2)-1 as nested code-1 nodes. The loop
     * stops at the first character that is neither '+' nor '-' and leaves pos on it, for example
     * on the ')' that parseAtom then checks.
     */
    public final Function1 parseSum() throws ParseException {
        Function1 left = parseTerm();
        while (true) {
            Character c = peek();
            if (c != null && c == '+') {
                pos++;
                Function1 right = parseTerm();
                left = new OperatorFunction(left, right, 0);
            } else if (c != null && c == '-') {
                pos++;
                Function1 right = parseTerm();
                left = new OperatorFunction(left, right, 1);
            } else {
                break;
            }
        }
        return left;
    }

    /**
     * Codes 2 and 3 are an explicit '*' and '/', and code 4 is an implied product; all three nest
     * left-associatively, as in parseSum.
     */
    public final Function1 parseTerm() throws ParseException {
        Function1 left = parseUnary();
        while (true) {
            Character c = peek();
            if (c != null && c == '*') {
                pos++;
                Function1 right = parseUnary();
                left = new OperatorFunction(left, right, 2);
            } else if (c != null && c == '/') {
                pos++;
                Function1 right = parseUnary();
                left = new OperatorFunction(left, right, 3);
            } else if (c != null && (Character.isDigit(c.charValue()) || c.charValue() == '.' || c.charValue() == 'x' || c.charValue() == '(' || Character.isLetter(c.charValue()) || c.charValue() == 960)) {
                // Implicit multiplication: "3x" → 3*x
                Function1 right = parsePower();
                // The implied factor comes from parsePower, so "2x^2" builds 2·(x^2) and "2(1+1)"
                // multiplies by the group. '-' does not trigger it, so "2-x" stays a subtraction.
                left = new OperatorFunction(left, right, 4);
            } else {
                break;
            }
        }
        return left;
    }

    /**
     * A leading minus wraps everything the recursive call parses, so "-x^2" becomes -(x^2) and
     * "--3" nests two negations; a leading '+' is consumed and dropped.
     */
    public final Function1 parseUnary() throws ParseException {
        Character c = peek();
        if (c != null && c == '-') {
            pos++;
            Function1 operand = parseUnary();
            return new UnaryMathFunction(1, operand);
        }
        if (c != null && c == '+') {
            pos++;
            return parseUnary();
        }
        return parsePower();
    }

    /**
     * The exponent is parsed by parseUnary, which comes back here, so "2^3^2" groups as 2^(3^2)
     * and "2^-1" is accepted.
     */
    public final Function1 parsePower() throws ParseException {
        Function1 base = parseAtom();
        Character c = peek();
        if (c != null && c == '^') {
            pos++;
            Function1 exp = parseUnary();
            return new GraphRenderer(this, base, exp, 0);
        }
        return base;
    }

    public final Function1 parseAtom() throws ParseException {
        Character c = peek();
        if (c == null) {
            // Reached when the input ends where an operand is needed, as in "3+" or blank input.
            throw new ParseException("Expression incomplète", 0);
        }
        char ch = c.charValue();
        if (Character.isDigit(ch) || ch == '.') {
            int start = pos;
            while (pos < s.length() && (Character.isDigit(s.charAt(pos)) || s.charAt(pos) == '.')) {
                pos++;
            }
            String substring = s.substring(start, pos);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            // le format est validé avant la conversion
            // A run that is not a number, such as "1.2.3", leaves value null and ends in
            // "Nombre invalide".
            Double value = StringsKt.toDoubleOrNull(substring);
            if (value == null) {
                throw new ParseException("Nombre invalide", 0);
            }
            return new ConstantFunction(value);
        }
        if (ch == 'x') {
            pos++;
            return new DecorationFactory(3);
        }
        if (ch == 960) {
            pos++;
            return new DecorationFactory(4);
        }
        // "()" never reaches this check: the inner parse fails first with "Caractère inattendu :
        // ')'".
        if (ch == '(') {
            pos++;
            Function1 inner = parseSum();
            Character c2 = peek();
            if (c2 == null || c2.charValue() != ')') {
                throw new ParseException("Parenthèse manquante", 0);
            }
            pos++;
            return inner;
        }
        if (Character.isLetter(ch)) {
            int start2 = pos;
            // The name run stops at 'x'. "sqrtx" therefore reads sqrt with argument x, while "exp"
            // reads only "e", parses x as its argument and then fails as an unknown function.
            while (pos < s.length() && Character.isLetter(s.charAt(pos)) && s.charAt(pos) != 'x') {
                pos++;
            }
            String name = s.substring(start2, pos);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
            // "pi" returns before any argument is read, so "pi2" becomes pi times 2 through the
            // implied product in parseTerm.
            if (name.equals("pi")) {
                return new DecorationFactory(4);
            }
            // fonction : argument éventuellement sans parenthèses ("sqrt36")
            Character c3 = peek();
            // Without '(' the argument is a whole power, so "sqrt4^2" is sqrt(16). With '(' only
            // the group is taken, so "sqrt(4)^2" is (sqrt 4)^2, because the calling parsePower
            // applies the exponent.
            Function1 arg = (c3 == null || c3.charValue() != '(') ? parsePower() : parseAtom();
            if (name.equals("sqrt")) {
                return new UnaryMathFunction(0, arg);
            }
            // The argument is parsed before the name is checked, so an error inside it is reported
            // instead of this one.
            throw new ParseException("Fonction inconnue : " + name);
        }
        throw new ParseException("Caractère inattendu : '" + ch + "'");
    }

    /**
     * Plain characters pile up in text and are flushed as one TextValue before each command or
     * script token, which keeps token order matching the source. With stopAtBrace the loop ends at
     * '}' without consuming it and leaves that to parseArgument. '{' is always ordinary text here,
     * and so is '}' at the top level.
     */
    public final ArrayList parseTokens(boolean stopAtBrace) {
        ArrayList out = new ArrayList();
        StringBuilder text = new StringBuilder();
        while (true) {
            if (pos >= s.length()) {
                break;
            }
            char c = s.charAt(pos);
            if (c == '}' && stopAtBrace) {
                break;
            }
            if (c == '\\') {
                flushText(text, out);
                int start = pos + 1;
                pos = start;
                // A backslash followed by a non-letter gives an empty name, which the default case
                // appends as nothing, so "\{" keeps only "{".
                while (pos < s.length() && Character.isLetter(s.charAt(pos))) {
                    pos++;
                }
                String name = s.substring(start, pos);
                Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                switch (name) {
                    case "sqrt": {
                        out.add(new SquareRoot(parseArgument()));
                        break;
                    }
                    case "col": {
                        List top = parseArgument();
                        List bottom = parseArgument();
                        out.add(new ColumnVector(top, bottom));
                        break;
                    }
                    case "lim": {
                        out.add(new Limit(parseArgument()));
                        break;
                    }
                    case "vec": {
                        out.add(new Vector(parseArgument()));
                        break;
                    }
                    case "frac": {
                        List numerator = parseArgument();
                        List denominator = parseArgument();
                        out.add(new Fraction(numerator, denominator));
                        break;
                    }
                    default: {
                        // commande inconnue : gardée comme texte, sans la barre oblique
                        String substring = s.substring(start, pos);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                        text.append(substring);
                        break;
                    }
                }
            } else if (c == '^') {
                flushText(text, out);
                pos++;
                out.add(new Superscript(parseArgument()));
            } else if (c == '_') {
                flushText(text, out);
                pos++;
                out.add(new Subscript(parseArgument()));
            } else {
                text.append(c);
                pos++;
            }
        }
        flushText(text, out);
        return out;
    }

    /**
     * Does nothing on an empty buffer, so no empty TextValue is ever added; otherwise it adds the
     * text and clears the builder for reuse.
     */
    public static final void flushText(StringBuilder text, ArrayList out) {
        if (text.length() > 0) {
            String string = text.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            out.add(new TextValue(string));
            text.setLength(0);
        }
    }

    /**
     * Spaces are not skipped here, so "\frac {a}{b}" takes " " as the numerator and {a} as the
     * denominator, leaving "{b}" as plain text.
     */
    public final List parseArgument() {
        if (pos < s.length() && s.charAt(pos) == '{') {
            pos++;
            ArrayList inner = parseTokens(true);
            // A group with no closing brace runs to the end of s and is returned as it stands.
            if (pos < s.length() && s.charAt(pos) == '}') {
                pos++;
            }
            return inner;
        }
        // An unbraced argument is exactly one character, so "x^23" gives a superscript "2"
        // followed by the text "3".
        if (pos < s.length()) {
            char c = s.charAt(pos);
            pos++;
            return CollectionsKt.listOf(new TextValue(String.valueOf(c)));
        }
        // At the end of input, as with a trailing "^", the argument is an empty list.
        return EmptyList.INSTANCE;
    }
}
