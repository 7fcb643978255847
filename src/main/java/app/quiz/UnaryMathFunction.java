/*
 * Wraps another double-valued function and applies a function to its result: a square root for
 * operator 0, a negation for any other code. The Double argument is passed through unchanged.
 */
package app.quiz;

import kotlin.jvm.functions.Function1;

/** Opération unaire : racine carrée (0) ou opposé (autre valeur). */
public final class UnaryMathFunction implements Function1 {
  public final int operator;
  public final Function1 operand;

  public UnaryMathFunction(final int operator, final Function1 operand) {
    this.operator = operator;
    this.operand = operand;
  }

  @Override
  public final Object invoke(final Object argument) {
    Double st = (Double) argument;
    switch (this.operator) {
      case 0:
        // Math.sqrt returns NaN for a negative operand.
        return Math.sqrt(((Number) operand.invoke(st)).doubleValue());
      default:
        return -((Number) operand.invoke(st)).doubleValue();
    }
  }
}
