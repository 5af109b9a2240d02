package com.eldatia.calculator;

/**
 * A state of Calc: NumberAState, OperationState, NumberBState or ResultState. Calc.state holds the
 * current one; MainActivity saves it by its toString(), which names the class.
 */
abstract class State {
}
