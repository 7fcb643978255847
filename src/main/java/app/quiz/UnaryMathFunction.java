package app.quiz;

/** Opération unaire : racine carrée (0) ou opposé (autre valeur). */
public final class UnaryMathFunction implements v1.c_2 {
  public final int operator;
  public final v1.c_2 operand;

  public UnaryMathFunction(final int operator, final v1.c_2 operand) {
    this.operator = operator;
    this.operand = operand;
  }

  @Override
  public final Object k(final Object argument) {
    Double st = (Double) argument;
    // Only 0 takes the square root, which yields NaN for a negative operand; every other value
    // negates.
    switch (this.operator) {
      case 0:
        return Math.sqrt(((Number) operand.k(st)).doubleValue());
      default:
        return -((Number) operand.k(st)).doubleValue();
    }
  }
}
