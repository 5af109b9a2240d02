package com.eldatia.calculator;

/**
 * The operator keys.
 */
public enum Operation {
    PLUS, MINUS, TIMES, DIVIDE
}
