package com.eldatia.calculator;

/**
 * An operator was pressed; the next digit starts the second operand.
 */
public class OperationState extends State {

    private static final OperationState state = new OperationState();

    /**
     * The one instance.
     */
    static OperationState instance() {
        return state;
    }
}
