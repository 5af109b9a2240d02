package com.eldatia.calculator;

/**
 * The first operand is being typed.
 */
public class NumberAState extends State {

    private static final NumberAState state = new NumberAState();

    /**
     * The one instance.
     */
    static NumberAState instance() {
        return state;
    }
}
