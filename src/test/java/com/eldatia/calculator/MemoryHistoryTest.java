/*
 * Checks the memory keys and the history panel of MainActivity. Memory is stored as a string in
 * userInfo under memoryStored and shown in the memory label. History is the static
 * expressionHistory list, saved as a JSON array under history and read back on start. The panel
 * under the display opens to contentHeight and closes to minHeight when the display is tapped or
 * dragged, and tapping an entry restores its calculation.
 */
package com.eldatia.calculator;

import static com.eldatia.calculator.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemoryHistoryTest {

    /**
     * The memory label reads M followed by the stored value, grouped like the display.
     */
    private static final int MAIN = R.id.main_textView, MEMORY = R.id.memcolor_textView;

    /**
     * The memory preference is stored before the start so the activity reads it while laying out
     * its keys.
     */
    private static MainActivity withMemoryKeys() {
        settings().edit().putBoolean("memory", true).commit();
        return start().get();
    }

    @Test
    public void memoryKeysAddSubtractRecallAndClear() {
        MainActivity activity = withMemoryKeys();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.memoryRow).getVisibility());
        // M+ adds the shown number each time, so 5 + 2 = 7. M- then takes away 3, leaving 4.
        tap(activity, R.id.five_, R.id.mPlusOperation, R.id.two_, R.id.mPlusOperation);
        assertEquals("M 7", text(activity, MEMORY));
        tap(activity, R.id.three_, R.id.mMinusOperation);
        assertEquals("M 4", text(activity, MEMORY));
        assertEquals(4, Double.parseDouble(userInfo().getString("memoryStored", null)), 0);

        // Memory recall puts 4 on the display as the operand, so 1 + 4 = 5.
        tap(activity, R.id.one_, R.id.eval, R.id.mRecall, R.id.equal);
        assertEquals("5", text(activity, MAIN));

        // Memory reset hides the label and removes the stored key altogether.
        tap(activity, R.id.mResetOperation);
        assertEquals(View.GONE, activity.findViewById(MEMORY).getVisibility());
        assertFalse(userInfo().contains("memoryStored"));
    }

    @Test
    public void storedMemoryShowsOnTheNextLaunch() {
        // The stored 1234.5 is read on start and shown grouped, as 1,234.5.
        userInfo().edit().putString("memoryStored", "1234.5").commit();
        MainActivity activity = withMemoryKeys();
        assertEquals(View.VISIBLE, activity.findViewById(MEMORY).getVisibility());
        assertEquals("M 1,234.5", text(activity, MEMORY));
    }

    @Test
    public void memoryKeysWithNothingStoredLeaveTheDisplay() {
        MainActivity activity = withMemoryKeys();
        // With nothing stored, recall leaves the 8 on the display and reset stores nothing.
        tap(activity, R.id.eight_, R.id.mResetOperation, R.id.mRecall);
        assertEquals("8", text(activity, MAIN));
        assertEquals(View.GONE, activity.findViewById(MEMORY).getVisibility());
        assertFalse(userInfo().contains("memoryStored"));
    }

    @Test
    public void resultsAreSavedToTheHistoryAndLoadedOnTheNextLaunch() throws Exception {
        MainActivity activity = start().get();
        tap(activity, R.id.one_, R.id.two_, R.id.eval, R.id.three_, R.id.equal);
        // Each entry is one string: the expression, a newline, the result and a newline, with more
        // text after them.
        JSONArray saved = new JSONArray(userInfo().getString("history", null));
        assertEquals(1, saved.length());
        assertTrue(saved.getString(0).startsWith("12 + 3\n15\n"));

        // expressionHistory is static and outlives the activity, so it is emptied to show that the
        // next start reloads it from userInfo.
        MainActivity.expressionHistory.clear();
        start();
        assertEquals(saved.getString(0), MainActivity.expressionHistory.get(0));
    }

    @Test
    public void historyThatFailsToParseLeavesAnEmptyList() {
        userInfo().edit().putString("history", "not a list").commit();
        // The leftover entry is gone after the start, so a failed parse leaves the list empty
        // rather than keeping old entries.
        MainActivity.expressionHistory.add("left over");
        MainActivity activity = start().get();
        assertTrue(MainActivity.expressionHistory.isEmpty());
        // Tapping the display opens the panel, where the empty list shows its empty-history text.
        tap(activity, MAIN);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyHistoryText).getVisibility());
    }

    @Test
    public void tappingTheDisplayOpensAndClosesTheHistoryPanel() {
        MainActivity activity = start().get();
        View panel = activity.findViewById(R.id.history);
        tap(activity, R.id.two_, R.id.eval, R.id.two_, R.id.equal, MAIN);
        // An open panel is contentHeight high and lists the one entry.
        assertEquals(MainActivity.contentHeight, panel.getHeight());
        assertEquals(View.GONE, activity.findViewById(R.id.emptyHistoryText).getVisibility());
        assertEquals(1, ((ListView) activity.findViewById(R.id.list)).getCount());

        tap(activity, MAIN);
        assertEquals(MainActivity.minHeight, panel.getHeight());
        // The history button closes an open panel, just as a second tap on the display does.
        tap(activity, MAIN, R.id.history_button);
        assertEquals(MainActivity.minHeight, panel.getHeight());
    }

    @Test
    public void draggingTheDisplaySnapsThePanelOpenOrShut() {
        MainActivity activity = start().get();
        View panel = activity.findViewById(R.id.history);
        View display = activity.findViewById(MAIN);
        // Dragging the display down by 300 opens the panel fully. Dragging the clear-history
        // button up by 150 closes it again.
        drag(display, 50, 300);
        assertEquals(MainActivity.contentHeight, panel.getHeight());
        drag(activity.findViewById(R.id.clrhistory_button), 20, -150);
        assertEquals(MainActivity.minHeight, panel.getHeight());
    }

    @Test
    public void tappingAnEntryRestoresItsCalculation() {
        MainActivity activity = start().get();
        tap(activity, R.id.one_, R.id.two_, R.id.eval, R.id.three_, R.id.equal,
                R.id.two_, R.id.eval3, R.id.four_, R.id.equal, MAIN);
        // Position 0 holds the 12 + 3 entry. Tapping it puts back its result and expression and
        // closes the panel.
        shadowOf((ListView) activity.findViewById(R.id.list)).performItemClick(0);
        idle();
        assertEquals("15", text(activity, MAIN));
        assertEquals("12 + 3", text(activity, R.id.operation_textView));
        assertEquals(MainActivity.minHeight, activity.findViewById(R.id.history).getHeight());
        // Equals repeats the restored operation: 15 + 3 = 18.
        tap(activity, R.id.equal);
        assertEquals("18", text(activity, MAIN));
    }

    @Test
    public void clearButtonEmptiesAndSavesTheHistory() {
        MainActivity activity = start().get();
        // Clearing empties the list and saves an empty JSON array, and the empty-history text
        // shows again.
        tap(activity, R.id.one_, R.id.eval, R.id.one_, R.id.equal, MAIN, R.id.clrhistory_button);
        assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getCount());
        assertEquals("[]", userInfo().getString("history", null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyHistoryText).getVisibility());
    }

    /** Presses the view at y, moves by dy in two steps and lets go. */
    private static void drag(View view, float y, float dy) {
        // x stays at 10 throughout, and the event times step by 10 ms from 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, y + dy, 0));
        // Running the queue lets the panel finish moving before its height is read.
        idle();
    }
}
