package com.eldatia.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

/**
 * The calculator behind MainActivity's keys. It holds the number being typed, the state,
 * operands A and B and the operation, and writes them to the views it is given. The expression
 * line is kept in its view, so that a restored view carries on. Numbers pass between here and
 * MainActivity in the plain form "1,234.5"; formatForDisplay and stripFormatting convert that to
 * and from the chosen display format. Memory and history are kept in the "userInfo" preferences.
 */
public class Calc {

    /**
     * The decimal separator of the chosen display format; the decimal key shows it.
     */
    static String decimalSeparator = ".";

    private static final DecimalFormatSymbols PLAIN = DecimalFormatSymbols.getInstance(Locale.US);

    /**
     * The number being typed, or the result on display.
     */
    Entry entry = new Entry(null);

    /**
     * The current state.
     */
    State state = NumberAState.instance();

    private Context context;
    private TextView mainView, expressionView, operatorView, memoryView;
    private char groupingSeparator = ',';
    private double A, B;
    private Operation operation;

    /**
     * The number on display was recalled from memory, stored to it or worked out by √, x² or 1/x,
     * not typed: the next digit starts a new number and backspace leaves it alone.
     */
    private boolean memoryRecalled;

    /**
     * The number being typed, as the characters that the display shows without separators, so
     * that MainActivity can rebuild it from a restored display.
     */
    static class Entry {

        /**
         * The digits, after a "-" when the number is negative. Empty means 0.
         */
        ArrayList<String> digits = new ArrayList<>();

        /**
         * The decimal separator has been typed.
         */
        boolean decimalMode;

        /**
         * How many digits follow the separator.
         */
        int decimalPlaces;

        /**
         * The number is negative.
         */
        boolean negative;

        private final TextView view;

        Entry(TextView view) {
            this.view = view;
        }

        /**
         * The view that shows the number.
         */
        TextView view() {
            return view;
        }

        void type(Number n) {
            if (n == Number.COMMA) {
                if (decimalMode) return;
                if (digits.isEmpty()) digits.add("0");
                decimalMode = true;
            } else if (n == Number.DOUBLE_ZERO) {
                type(Number.ZERO);
                type(Number.ZERO);
            } else if (n != Number.ZERO || !digits.isEmpty() || decimalMode) { // no leading zeros
                digits.add(String.valueOf(n.ordinal()));
                if (decimalMode) decimalPlaces++;
            }
        }

        void delete() {
            if (decimalMode && decimalPlaces == 0) {
                decimalMode = false;
            } else if (!digits.isEmpty()) {
                digits.remove(digits.size() - 1);
                if (decimalMode) decimalPlaces--;
            }
            // A lone zero left in front of a removed separator is the empty number again.
            if (!decimalMode && digits.size() == 1 && digits.get(0).equals("0")) digits.clear();
        }

        void clear() {
            digits.clear();
            decimalMode = false;
            decimalPlaces = 0;
            negative = false;
        }

        void set(double v) {
            clear();
            // Adding 0.0 turns -0.0 into 0.0. At most twelve decimals are kept.
            for (char ch : new DecimalFormat("#.############", PLAIN).format(v + 0.0).toCharArray()) {
                if (ch == '.') {
                    decimalMode = true;
                } else {
                    digits.add(String.valueOf(ch));
                    if (decimalMode) decimalPlaces++;
                }
            }
            negative = v < 0;
        }

        /**
         * The number in plain form without grouping, e.g. "-1234.5" or "12." while the separator
         * has just been typed.
         */
        String text() {
            if (digits.isEmpty()) return "0";
            StringBuilder s = new StringBuilder(String.join("", digits));
            if (decimalMode) s.insert(s.length() - decimalPlaces, '.');
            return s.toString();
        }

        double value() {
            String s = text();
            if (s.contains("∞")) return negative ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            return Double.parseDouble(s);
        }
    }

    /**
     * Binds the main display and the context that holds the preferences.
     */
    void bind(TextView main, Context context) {
        mainView = main;
        this.context = context;
    }

    /**
     * Starts a new number being typed, shown in the given view.
     */
    void startEntry(TextView main) {
        entry = new Entry(main);
    }

    void setExpressionView(TextView expression) {
        expressionView = expression;
    }

    TextView getExpressionView() {
        return expressionView;
    }

    void setOperatorView(TextView operatorSign) {
        operatorView = operatorSign;
    }

    void setMemoryView(TextView memory) {
        memoryView = memory;
    }

    Operation getOperation() {
        return operation;
    }

    double getLeftOperand() {
        return A;
    }

    double getRightOperand() {
        return B;
    }

    boolean isMemoryRecalled() {
        return memoryRecalled;
    }

    void setMemoryRecalled(boolean recalled) {
        memoryRecalled = recalled;
    }

    void setLeftOperand(double a) {
        A = a;
    }

    void setRightOperand(double b) {
        B = b;
    }

    /**
     * Puts a number on display as if it had been worked out.
     */
    void setSecondOperand(double value) {
        entry.set(value);
    }

    void setOperation(Operation op) {
        operation = op;
    }

    void setState(State state) {
        this.state = state;
    }

    void setExpression(String expression) {
        expressionView.setText(expression);
    }

    /**
     * Chooses the grouping separator of display format A (1,234.5), B (1 234,5), C (1.234,5) or
     * D (1'234.5).
     */
    void setDisplayFormat(String format) {
        switch (format) {
            case "B":
                groupingSeparator = ' ';
                break;
            case "C":
                groupingSeparator = '.';
                break;
            case "D":
                groupingSeparator = '\'';
                break;
            default:
                groupingSeparator = ',';
                break;
        }
    }

    /**
     * Chooses the decimal separator of the display format: a comma for B and C, else a point.
     */
    void setSeparatorFormat(String format) {
        decimalSeparator = format.equals("B") || format.equals("C") ? "," : ".";
    }

    /**
     * Turns the plain form into the display format: "1,234.5" gives "1.234,5" in format C.
     */
    String formatForDisplay(String plain) {
        return convert(plain, ',', '.', groupingSeparator, decimalSeparator.charAt(0));
    }

    /**
     * Turns the display format back into the plain form.
     */
    String stripFormatting(String shown) {
        return convert(shown, groupingSeparator, decimalSeparator.charAt(0), ',', '.');
    }

    private static String convert(String s, char grouping, char decimal, char newGrouping, char newDecimal) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // A grouping separator stands between two digits; B's spaces around an operator are none.
            boolean grouped = ch == grouping && i > 0 && i + 1 < s.length()
                    && Character.isDigit(s.charAt(i - 1)) && Character.isDigit(s.charAt(i + 1));
            out.append(grouped ? newGrouping : ch == decimal ? newDecimal : ch);
        }
        return out.toString();
    }

    /**
     * A number in plain form, grouped by thousands with at most twelve decimals.
     */
    private static String plain(double v) {
        return new DecimalFormat("#,###.############", PLAIN).format(v + 0.0);
    }

    /**
     * Puts the grouping commas into a plain number: "-1234.5" gives "-1,234.5".
     */
    private static String group(String s) {
        int start = s.startsWith("-") ? 1 : 0;
        int end = s.indexOf('.');
        StringBuilder out = new StringBuilder(s);
        for (int i = (end < 0 ? s.length() : end) - 3; i > start; i -= 3) {
            out.insert(i, ',');
        }
        return out.toString();
    }

    /**
     * The operator as the operator sign and the history show it.
     */
    private static String sign(Operation op) {
        switch (op) {
            case PLUS:
                return "+";
            case MINUS:
                return "-";
            case TIMES:
                return "x";
            default:
                return "÷";
        }
    }

    /**
     * Shows the number on display, and the operator sign while an operation waits for its second
     * operand.
     */
    void refresh() {
        mainView.setText(formatForDisplay(group(entry.text())));
        boolean pending = state instanceof OperationState || state instanceof NumberBState;
        operatorView.setText(pending && operation != null ? sign(operation) : "");
    }

    /**
     * A digit, double zero or the decimal separator.
     */
    void typeNumber(Number n) {
        if (state instanceof OperationState) {
            entry.clear();
            state = NumberBState.instance();
        } else if (state instanceof ResultState) {
            expressionView.setText("");
            entry.clear();
            state = NumberAState.instance();
        } else if (memoryRecalled) {
            entry.clear();
        }
        memoryRecalled = false;
        entry.type(n);
        refresh();
    }

    /**
     * An operator. After a second operand it first works out the pending operation, so that
     * 12 + 3 × 2 = gives 30; right after another operator it replaces that one.
     */
    void chooseOperation(Operation op) {
        if (state instanceof NumberBState) {
            B = entry.value();
            A = calculate();
        } else if (!(state instanceof OperationState)) {
            A = entry.value();
            expressionView.setText(formatForDisplay(plain(A)));
        }
        operation = op;
        memoryRecalled = false;
        state = OperationState.instance();
        refresh();
    }

    /**
     * Equals: works out A and the number on display, shows the result and adds it to the history.
     * After a result it repeats the last operation on it.
     */
    void evaluate() {
        if (operation == null || state instanceof NumberAState) return;
        if (state instanceof ResultState) {
            A = entry.value();
            expressionView.setText(formatForDisplay(plain(A)));
        } else {
            B = entry.value();
        }
        double result = calculate();
        state = ResultState.instance();
        memoryRecalled = false;
        refresh();
        MainActivity.expressionHistory.add(expressionView.getText() + "\n" + mainView.getText() + "\n" + plain(A)
                + "\n" + plain(B) + "\n" + sign(operation) + "\n" + plain(result));
        userInfo().edit().putString("history", new JSONArray(MainActivity.expressionHistory).toString()).commit();
    }

    /**
     * Adds the operation and B to the expression line and puts A op B on display.
     */
    private double calculate() {
        String times = context.getString(R.string.times);
        expressionView.setText(expressionView.getText() + " " + (operation == Operation.TIMES ? times : sign(operation))
                + " " + formatForDisplay(plain(B)));
        double result;
        switch (operation) {
            case PLUS:
                result = A + B;
                break;
            case MINUS:
                result = A - B;
                break;
            case TIMES:
                result = A * B;
                break;
            default:
                result = A / B;
                break;
        }
        entry.set(result);
        return result;
    }

    /**
     * Square root.
     */
    void squareRoot() {
        show(Math.sqrt(entry.value()));
    }

    /**
     * Square.
     */
    void square() {
        double v = entry.value();
        show(v * v);
    }

    /**
     * Reciprocal.
     */
    void reciprocal() {
        show(1 / entry.value());
    }

    private void show(double value) {
        entry.set(value);
        memoryRecalled = true;
        refresh();
    }

    /**
     * Backspace: removes the last typed character of the number being typed.
     */
    void backspace() {
        if (state instanceof OperationState || state instanceof ResultState || memoryRecalled) return;
        entry.delete();
        refresh();
    }

    void clearAll() {
        entry.clear();
        A = 0;
        B = 0;
        operation = null;
        memoryRecalled = false;
        expressionView.setText("");
        state = NumberAState.instance();
        refresh();
    }

    private SharedPreferences userInfo() {
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /**
     * M+: adds the number on display to the memory.
     */
    void memoryPlus() {
        addToMemory(entry.value());
    }

    /**
     * M−: subtracts the number on display from the memory.
     */
    void memoryMinus() {
        addToMemory(-entry.value());
    }

    private void addToMemory(double v) {
        String stored = userInfo().getString("memoryStored", null);
        storeMemory(String.valueOf((stored == null ? 0 : Double.parseDouble(stored)) + v));
        memoryRecalled = true;
    }

    /**
     * MC: clears the memory.
     */
    void memoryClear() {
        storeMemory(null);
    }

    /**
     * Stores the memory, or removes it for null, and shows "M " and its value, or hides the memory
     * line when nothing is stored.
     */
    private void storeMemory(String value) {
        SharedPreferences.Editor editor = userInfo().edit();
        if (value == null) {
            editor.remove("memoryStored");
            memoryView.setVisibility(View.GONE);
        } else {
            editor.putString("memoryStored", value);
            memoryView.setVisibility(View.VISIBLE);
            memoryView.setText("M " + formatForDisplay(plain(Double.parseDouble(value))));
        }
        editor.commit();
    }

    /**
     * MR: puts the memory on display, as the second operand after an operator and as a new first
     * operand after a result. Nothing happens while nothing is stored.
     */
    void memoryRecall() {
        String stored = userInfo().getString("memoryStored", null);
        if (stored == null) return;
        if (state instanceof OperationState) {
            state = NumberBState.instance();
        } else if (state instanceof ResultState) {
            expressionView.setText("");
            state = NumberAState.instance();
        }
        show(Double.parseDouble(stored));
    }
}
