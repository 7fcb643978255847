/*
 * Combines two double-valued functions with an arithmetic operator chosen by a numeric code. Each
 * instance is a node in an expression of one Double argument.
 */
package app.quiz;

import kotlin.jvm.functions.Function1;

/** Opération binaire sur deux fonctions : 0 addition, 1 soustraction, 2 multiplication, 3 division, sinon multiplication. */
public final class OperatorFunction implements Function1 {
  public final int operator;
  public final Function1 left;
  public final Function1 right;

  public OperatorFunction(final Function1 left, final Function1 right, final int operator) {
    this.operator = operator;
    this.left = left;
    this.right = right;
  }

  @Override
  public final Object invoke(final Object argument) {
    // The argument must be a Double or the cast throws. Both operands receive the same value, and
    // left is evaluated before right.
    Double st = (Double) argument;
    switch (this.operator) {
      case 0:
        return ((Number) left.invoke(st)).doubleValue() + ((Number) right.invoke(st)).doubleValue();
      case 1:
        return ((Number) left.invoke(st)).doubleValue() - ((Number) right.invoke(st)).doubleValue();
      case 2:
        return ((Number) left.invoke(st)).doubleValue() * ((Number) right.invoke(st)).doubleValue();
      case 3:
        // Division follows double rules: a zero right operand gives an infinity or NaN, not an
        // exception. Example: left 6 and right 3 with operator 3 give 2.0.
        return ((Number) left.invoke(st)).doubleValue() / ((Number) right.invoke(st)).doubleValue();
      default:
        return ((Number) left.invoke(st)).doubleValue() * ((Number) right.invoke(st)).doubleValue();
    }
  }
}
