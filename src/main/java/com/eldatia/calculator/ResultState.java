package com.eldatia.calculator;

/**
 * A result is shown: digits start a new calculation and = repeats the last operation.
 */
public class ResultState extends State {

    private static final ResultState state = new ResultState();

    /**
     * The one instance.
     */
    static ResultState instance() {
        return state;
    }

    /**
     * The state a history entry is restored in: the one after =, so = repeats its operation.
     */
    static ResultState historyState() {
        return state;
    }
}
