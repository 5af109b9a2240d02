package com.eldatia.calculator;

/**
 * The second operand is being typed.
 */
public class NumberBState extends State {

    private static final NumberBState state = new NumberBState();

    /**
     * The one instance.
     */
    static NumberBState instance() {
        return state;
    }
}
