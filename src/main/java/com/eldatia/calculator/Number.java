package com.eldatia.calculator;

/**
 * The number keys: a digit's ordinal is its value, DOUBLE_ZERO types two zeros and COMMA the
 * decimal separator.
 */
public enum Number {
    ZERO, ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, DOUBLE_ZERO, COMMA
}
