/*
 * Query comparison operators, each printed as a method-style name by toString. resolveOperandType
 * decides which Java type an operand must have: ordering operators normalise to primitives and
 * check orderingTypes, while EQUAL_TO and NOT_EQUAL_TO normalise to boxed types and check
 * equalityTypes. operandCount tells how many values a caller must supply for each operator.
 */
package io.onetap.kit.data.store;

import java.util.Date;

public enum Operation {
  EQUAL_TO("equalTo"),
  NOT_EQUAL_TO("notEqualTo"),

  GREATER_THAN("greaterThan"),
  GREATER_THAN_OR_EQUAL_TO("greaterThanOrEqualTo"),
  LESS_THAN("lessThan"),
  LESS_THAN_OR_EQUAL_TO("lessThanOrEqualTo"),
  IS_NULL("isNull"),
  IS_NOT_NULL("isNotNull"),
  IS_EMPTY("isEmpty"),
  IS_NOT_EMPTY("isNotEmpty"),
  BETWEEN("between");

  // Operand types accepted by comparison operations (primitive forms)
  public static Class[] orderingTypes = { Date.class, long.class, int.class, double.class, float.class };
  // Operand types accepted by equality operations (boxed forms)
  public static Class[] equalityTypes = { Date.class, Long.class, Integer.class, Double.class, Float.class, String.class, Boolean.class };

  public String apiValue;

  Operation(String apiValue) {
    this.apiValue = apiValue;
  }

  /**
   * Uses equals on Class, so only an exact match counts; a subclass of Date would not be found.
   */
  public boolean containsType(Class[] types, Class type) {
    for (Class t : types) {
      if (t.equals(type)) {
        return true;
      }
    }
    return false;
  }

  public Class toBoxedType(Class type) {
    if (type.equals(long.class)) return Long.class;
    if (type.equals(int.class)) return Integer.class;
    if (type.equals(double.class)) return Double.class;
    if (type.equals(float.class)) return Float.class;
    // boolean is boxed here, while toPrimitiveType has no boolean case, so a boolean operand can
    // only pass the equality check.
    return type.equals(boolean.class) ? Boolean.class : type;
  }

  public Class toPrimitiveType(Class type) {
    if (type.equals(Long.class)) return long.class;
    if (type.equals(Integer.class)) return int.class;
    if (type.equals(Double.class)) return double.class;
    if (type.equals(Float.class)) return float.class;
    return type;
  }

  // Returns the operand type to use for this operation, or null if the type is not supported
  public Class resolveOperandType(Class type) {
    // For example, GREATER_THAN with Long.class becomes long.class and is accepted; EQUAL_TO with
    // int.class becomes Integer.class and is accepted; GREATER_THAN with String.class stays String
    // and yields null.
    Class resolvedType = isOrdering() ? toPrimitiveType(type) : toBoxedType(type);

    switch (this) {
      case BETWEEN:
      case LESS_THAN:
      case LESS_THAN_OR_EQUAL_TO:
      case GREATER_THAN:
      case GREATER_THAN_OR_EQUAL_TO:
        return containsType(orderingTypes, resolvedType) ? resolvedType : null;
      case EQUAL_TO:
      case NOT_EQUAL_TO:
        return containsType(equalityTypes, resolvedType) ? resolvedType : null;
    }

    // IS_NULL, IS_NOT_NULL, IS_EMPTY and IS_NOT_EMPTY reach here and get null, matching their
    // operand count of zero.
    return null;
  }

  public int operandCount() {
    switch (this) {
      case BETWEEN:
        return 2;
      case IS_NULL:
      case IS_NOT_NULL:
      case IS_EMPTY:
      case IS_NOT_EMPTY:
        return 0;
    }

    // Every operator not listed above takes one operand.
    return 1;
  }

  /**
   * True for every operator except the two equality ones, including the null and empty checks.
   */
  public boolean isOrdering() {
    switch (this) {
      case EQUAL_TO:
      case NOT_EQUAL_TO:
        return false;
    }

    return true;
  }

  @Override
  public String toString() {
    return apiValue;
  }
}
