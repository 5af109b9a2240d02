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
 * The calculator behind MainActivity's keys. It holds the number being typed (k), the state (l),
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
    Entry k = new Entry(null);

    /**
     * The current state.
     */
    State l = NumberAState.j();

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
        ArrayList<String> b = new ArrayList<>();

        /**
         * The decimal separator has been typed.
         */
        boolean c;

        /**
         * How many digits follow the separator.
         */
        int d;

        /**
         * The number is negative.
         */
        boolean e;

        private final TextView view;

        Entry(TextView view) {
            this.view = view;
        }

        /**
         * The view that shows the number.
         */
        TextView d() {
            return view;
        }

        void type(Number n) {
            if (n == Number.COMMA) {
                if (c) return;
                if (b.isEmpty()) b.add("0");
                c = true;
            } else if (n == Number.DOUBLE_ZERO) {
                type(Number.ZERO);
                type(Number.ZERO);
            } else if (n != Number.ZERO || !b.isEmpty() || c) { // no leading zeros
                b.add(String.valueOf(n.ordinal()));
                if (c) d++;
            }
        }

        void delete() {
            if (c && d == 0) {
                c = false;
            } else if (!b.isEmpty()) {
                b.remove(b.size() - 1);
                if (c) d--;
            }
            // A lone zero left in front of a removed separator is the empty number again.
            if (!c && b.size() == 1 && b.get(0).equals("0")) b.clear();
        }

        void clear() {
            b.clear();
            c = false;
            d = 0;
            e = false;
        }

        void set(double v) {
            clear();
            // Adding 0.0 turns -0.0 into 0.0. At most twelve decimals are kept.
            for (char ch : new DecimalFormat("#.############", PLAIN).format(v + 0.0).toCharArray()) {
                if (ch == '.') {
                    c = true;
                } else {
                    b.add(String.valueOf(ch));
                    if (c) d++;
                }
            }
            e = v < 0;
        }

        /**
         * The number in plain form without grouping, e.g. "-1234.5" or "12." while the separator
         * has just been typed.
         */
        String text() {
            if (b.isEmpty()) return "0";
            StringBuilder s = new StringBuilder(String.join("", b));
            if (c) s.insert(s.length() - d, '.');
            return s.toString();
        }

        double value() {
            String s = text();
            if (s.contains("∞")) return e ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
            return Double.parseDouble(s);
        }
    }

    /**
     * Binds the main display and the context that holds the preferences.
     */
    void S(TextView main, Context context) {
        mainView = main;
        this.context = context;
    }

    /**
     * Starts a new number being typed, shown in the given view.
     */
    void U(TextView main) {
        k = new Entry(main);
    }

    void a0(TextView expression) {
        expressionView = expression;
    }

    TextView q() {
        return expressionView;
    }

    void Y(TextView operatorSign) {
        operatorView = operatorSign;
    }

    void V(TextView memory) {
        memoryView = memory;
    }

    Operation a() {
        return operation;
    }

    double e() {
        return A;
    }

    double C() {
        return B;
    }

    boolean D() {
        return memoryRecalled;
    }

    void W(boolean recalled) {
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
        k.set(value);
    }

    void setOperation(Operation op) {
        operation = op;
    }

    void setResultState(State state) {
        l = state;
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
        mainView.setText(formatForDisplay(group(k.text())));
        boolean pending = l instanceof OperationState || l instanceof NumberBState;
        operatorView.setText(pending && operation != null ? sign(operation) : "");
    }

    /**
     * A digit, double zero or the decimal separator.
     */
    void L(Number n) {
        if (l instanceof OperationState) {
            k.clear();
            l = NumberBState.j();
        } else if (l instanceof ResultState) {
            expressionView.setText("");
            k.clear();
            l = NumberAState.j();
        } else if (memoryRecalled) {
            k.clear();
        }
        memoryRecalled = false;
        k.type(n);
        refresh();
    }

    /**
     * An operator. After a second operand it first works out the pending operation, so that
     * 12 + 3 × 2 = gives 30; right after another operator it replaces that one.
     */
    void M(Operation op) {
        if (l instanceof NumberBState) {
            B = k.value();
            A = calculate();
        } else if (!(l instanceof OperationState)) {
            A = k.value();
            expressionView.setText(formatForDisplay(plain(A)));
        }
        operation = op;
        memoryRecalled = false;
        l = OperationState.j();
        refresh();
    }

    /**
     * Equals: works out A and the number on display, shows the result and adds it to the history.
     * After a result it repeats the last operation on it.
     */
    void N() {
        if (operation == null || l instanceof NumberAState) return;
        if (l instanceof ResultState) {
            A = k.value();
            expressionView.setText(formatForDisplay(plain(A)));
        } else {
            B = k.value();
        }
        double result = calculate();
        l = ResultState.j();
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
        String times = context.getString(2131492975);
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
        k.set(result);
        return result;
    }

    /**
     * Square root.
     */
    void F() {
        show(Math.sqrt(k.value()));
    }

    /**
     * Square.
     */
    void E() {
        double v = k.value();
        show(v * v);
    }

    /**
     * Reciprocal.
     */
    void G() {
        show(1 / k.value());
    }

    private void show(double value) {
        k.set(value);
        memoryRecalled = true;
        refresh();
    }

    /**
     * Backspace: removes the last typed character of the number being typed.
     */
    void B() {
        if (l instanceof OperationState || l instanceof ResultState || memoryRecalled) return;
        k.delete();
        refresh();
    }

    void clearAll() {
        k.clear();
        A = 0;
        B = 0;
        operation = null;
        memoryRecalled = false;
        expressionView.setText("");
        l = NumberAState.j();
        refresh();
    }

    private SharedPreferences userInfo() {
        return context.getSharedPreferences("userInfo", 0);
    }

    /**
     * M+: adds the number on display to the memory.
     */
    void I() {
        addToMemory(k.value());
    }

    /**
     * M−: subtracts the number on display from the memory.
     */
    void J() {
        addToMemory(-k.value());
    }

    private void addToMemory(double v) {
        String stored = userInfo().getString("memoryStored", null);
        storeMemory(String.valueOf((stored == null ? 0 : Double.parseDouble(stored)) + v));
        memoryRecalled = true;
    }

    /**
     * MC: clears the memory.
     */
    void K() {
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
    void H() {
        String stored = userInfo().getString("memoryStored", null);
        if (stored == null) return;
        if (l instanceof OperationState) {
            l = NumberBState.j();
        } else if (l instanceof ResultState) {
            expressionView.setText("");
            l = NumberAState.j();
        }
        show(Double.parseDouble(stored));
    }
}
