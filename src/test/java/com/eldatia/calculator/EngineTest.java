/*
 * Drives MainActivity's keypad through Screen's helpers and checks three text views: the main
 * display, the expression line above it and the pending-operator label. Each test starts a fresh
 * activity as a returning user, taps keys one at a time with the main looper idled after each tap,
 * and reads the views back as strings. The cases cover digit entry with grouping, chained
 * operators worked left to right, repeated equals and the one-operand keys. They also cover
 * clearing, copying, and the two display formats chosen by locale or from the drawer menu.
 */
package com.eldatia.calculator;

import static com.eldatia.calculator.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {

    /**
     * The main display holds the number being typed or the result. The expression view holds the
     * left operand while an operator is pending and the whole expression after equals. The sign
     * view holds the pending operator and is empty after equals.
     */
    private static final int MAIN = R.id.main_textView, EXPRESSION = R.id.operation_textView, SIGN = R.id.operation_textView2;

    @Test
    public void numberEntryShowsTheDigitsGrouped() {
        MainActivity activity = start().get();
        // A leading zero key is dropped and the double-zero key adds two digits, so 0, 1, 2, 3, 4,
        // 00 reads 123400, shown with a comma every three digits.
        tap(activity, R.id.bnumber0_, R.id.one_, R.id.two_, R.id.three_, R.id.four_, R.id.doubleZero_);
        assertEquals("123,400", text(activity, MAIN));
        // A trailing zero after the decimal point is kept while typing. Backspace then removes one
        // character at a time: the 0, the 5, then the point.
        tap(activity, R.id.comma, R.id.five_, R.id.comma, R.id.bnumber0_);
        assertEquals("123,400.50", text(activity, MAIN));
        tap(activity, R.id.backspace, R.id.backspace, R.id.backspace);
        assertEquals("123,400", text(activity, MAIN));
    }

    @Test
    public void decimalKeyOnNothingStartsWithZeroAndBackspaceTakesBothAway() {
        MainActivity activity = start().get();
        tap(activity, R.id.comma);
        assertEquals("0.", text(activity, MAIN));
        tap(activity, R.id.backspace);
        assertEquals("0", text(activity, MAIN));
        // Backspace on the lone 0 leaves a zero that the next digit replaces rather than extends.
        tap(activity, R.id.backspace, R.id.seven_);
        assertEquals("7", text(activity, MAIN));
    }

    @Test
    public void chainWorksEachOperationWhenTheNextOperatorComes() {
        MainActivity activity = start().get();
        // The operand typed after + stays on the main display, while 12 moves up to the expression
        // line.
        tap(activity, R.id.one_, R.id.two_, R.id.eval, R.id.three_);
        assertEquals("12", text(activity, EXPRESSION));
        assertEquals("+", text(activity, SIGN));
        // The next operator works out 12 + 3 at once, so 15 shows and the sign changes. Equals
        // then gives 15 × 2 = 30, worked left to right with no precedence.
        tap(activity, R.id.eval3);
        assertEquals("15", text(activity, MAIN));
        assertEquals("x", text(activity, SIGN));
        tap(activity, R.id.two_, R.id.equal);
        assertEquals("30", text(activity, MAIN));
        assertEquals("12 + 3 × 2", text(activity, EXPRESSION));
        assertEquals("", text(activity, SIGN));
    }

    @Test
    public void operatorAfterOperatorReplacesIt() {
        MainActivity activity = start().get();
        // The second operator key replaces the first when nothing is typed between them, so 9 - 4
        // = 5 and the expression keeps only the minus.
        tap(activity, R.id.nine_, R.id.eval, R.id.eval2, R.id.four_, R.id.equal);
        assertEquals("5", text(activity, MAIN));
        assertEquals("9 - 4", text(activity, EXPRESSION));
    }

    @Test
    public void equalsAfterEqualsRepeatsTheOperationOnTheResult() {
        MainActivity activity = start().get();
        // 8 ÷ 2 = 4, and the second equals applies ÷ 2 to that result, giving 4 ÷ 2 = 2, which is
        // the expression shown.
        tap(activity, R.id.eight_, R.id.eval4, R.id.two_, R.id.equal, R.id.equal);
        assertEquals("2", text(activity, MAIN));
        assertEquals("4 ÷ 2", text(activity, EXPRESSION));
    }

    @Test
    public void equalsWithoutAnOperationAndBackspaceOnAResultChangeNothing() {
        MainActivity activity = start().get();
        tap(activity, R.id.five_, R.id.equal);
        assertEquals("5", text(activity, MAIN));
        // 5 - 7 = -2, and backspace on a result leaves it as it is.
        tap(activity, R.id.eval2, R.id.seven_, R.id.equal, R.id.backspace);
        assertEquals("-2", text(activity, MAIN));
    }

    @Test
    public void digitsAfterAResultStartANewCalculation() {
        MainActivity activity = start().get();
        // A digit after a result clears the expression and starts a new number, and the next
        // operator works on it: 7 × 2 = 14.
        tap(activity, R.id.two_, R.id.eval, R.id.three_, R.id.equal, R.id.seven_);
        assertEquals("7", text(activity, MAIN));
        assertEquals("", text(activity, EXPRESSION));
        tap(activity, R.id.eval3, R.id.two_, R.id.equal);
        assertEquals("14", text(activity, MAIN));
    }

    @Test
    public void squareRootSquareAndReciprocal() {
        // The one-operand keys exist only in the Standard key layout, so that layout is stored
        // before the activity starts and reads its settings.
        settings().edit().putString("keyLayout", "Standard").commit();
        MainActivity activity = start().get();
        // Each one-operand key works on the shown number at once: √16 = 4, then 1/4 = 0.25, then
        // 0.25² = 0.0625.
        tap(activity, R.id.one_, R.id.six_, R.id.sqrt);
        assertEquals("4", text(activity, MAIN));
        tap(activity, R.id.oneDevide);
        assertEquals("0.25", text(activity, MAIN));
        tap(activity, R.id.squaredOperation);
        assertEquals("0.0625", text(activity, MAIN));
        // A worked-out number is replaced, not extended, by the next digit.
        tap(activity, R.id.three_);
        assertEquals("3", text(activity, MAIN));
    }

    @Test
    public void longPressOnTheMenuKeyClearsEverything() {
        MainActivity activity = start().get();
        tap(activity, R.id.five_, R.id.eval, R.id.three_);
        // The pending 5 + is discarded, since the following 2 = shows 2 rather than 7.
        activity.findViewById(R.id.drawerToggle).performLongClick();
        assertEquals("0", text(activity, MAIN));
        assertEquals("", text(activity, EXPRESSION));
        assertEquals("", text(activity, SIGN));
        tap(activity, R.id.two_, R.id.equal);
        assertEquals("2", text(activity, MAIN));
    }

    @Test
    public void longPressOnTheDisplayCopiesIt() {
        MainActivity activity = start().get();
        tap(activity, R.id.four_, R.id.two_);
        TextView display = activity.findViewById(MAIN);
        // The copied text is the display as shown, and the toast quotes it.
        display.performLongClick();
        assertEquals("42", clipboard().getPrimaryClip().getItemAt(0).getText());
        assertEquals("\"42\" " + activity.getString(R.string.copied), ShadowToast.getTextOfLatestToast());

        // An empty display is copied as 0.
        display.setText("");
        display.performLongClick();
        assertEquals("0", clipboard().getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void firstStartPicksTheLocalesFormat() {
        // launch is used instead of start, and no format is stored, so for a German locale the
        // activity stores format C. That format puts a comma on the decimal key and dots between
        // digit groups.
        Locale.setDefault(Locale.GERMANY);
        MainActivity activity = launch().get();
        assertEquals("C", settings().getString("displayFormat", null));
        assertEquals(",", text(activity, R.id.comma));
        tap(activity, R.id.one_, R.id.two_, R.id.three_, R.id.four_, R.id.comma, R.id.five_);
        assertEquals("1.234,5", text(activity, MAIN));
    }

    @Test
    public void aNumberReadsTheSameAfterTheFormatIsSwitched() {
        MainActivity activity = start().get();
        tap(activity, R.id.one_, R.id.two_, R.id.three_, R.id.four_, R.id.eval, R.id.one_, R.id.comma, R.id.five_);
        // Drawer row 5 opens a dialog whose item 1 picks the format with a decimal comma and space
        // grouping. Both the typed 1.5 and the pending 1,234 are rewritten in it.
        menu(activity, 5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("1,5", text(activity, MAIN));
        assertEquals("1 234", text(activity, EXPRESSION));
        assertEquals(",", text(activity, R.id.comma));
        // The result 1 234 + 1,5 = 1 235,5 shows that the rewritten numbers are still read as the
        // same values.
        tap(activity, R.id.equal);
        assertEquals("1 235,5", text(activity, MAIN));
        assertEquals("1 234 + 1,5", text(activity, EXPRESSION));
        // Only a space between two digits is B's grouping; those around the operator stay.
        menu(activity, 5);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("1,234 + 1.5", text(activity, EXPRESSION));
    }

    /**
     * Reads the app's system clipboard, where the long press put its copy.
     */
    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
