/*
 * Checks that MainActivity keeps a calculation when it is recreated, and that it sizes its panels
 * from the measured display and content sizes. Each recreate builds a new activity, so views are
 * read from controller.get() afterwards. The landscape qualifier is set before recreating or
 * starting, so the landscape layout is the one inflated.
 */
package com.eldatia.calculator;

import static com.eldatia.calculator.Screen.*;
import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {

    @Test
    public void calculationGoesOnAfterRotatingToLandscape() {
        ActivityController<MainActivity> controller = start();
        tap(controller.get(), R.id.one_, R.id.two_, R.id.eval, R.id.three_);
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        idle();
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.displayFrame));
        // The operand 3 and the pending + survive, so equals still gives 12 + 3 = 15.
        assertEquals("3", text(activity, R.id.main_textView));
        assertEquals("+", text(activity, R.id.operation_textView2));
        tap(activity, R.id.equal);
        assertEquals("15", text(activity, R.id.main_textView));
        assertEquals("12 + 3", text(activity, R.id.operation_textView));
    }

    @Test
    public void decimalsAndAResultSurviveRotation() {
        ActivityController<MainActivity> controller = start();
        // The partial entry 0.0 of 2 × 0.0 survives, so the 5 makes 0.05 and 2 × 0.05 = 0.1. After
        // the second recreate, equals repeats × 0.05 on 0.1, giving 0.005.
        tap(controller.get(), R.id.two_, R.id.eval3, R.id.comma, R.id.bnumber0_);
        controller.recreate();
        idle();
        tap(controller.get(), R.id.five_, R.id.equal);
        assertEquals("0.1", text(controller.get(), R.id.main_textView));
        controller.recreate();
        idle();
        tap(controller.get(), R.id.equal);
        assertEquals("0.005", text(controller.get(), R.id.main_textView));
    }

    @Test
    public void resizeLayoutsSizesThePanelsFromTheMeasuredSizes() {
        MainActivity activity = start().get();
        // minHeight and contentHeight are statics set by the start. minHeight matches the
        // display's height and contentHeight the content's height.
        int min = MainActivity.minHeight, content = MainActivity.contentHeight;
        assertEquals(activity.findViewById(R.id.display).getHeight(), min);
        assertEquals(activity.findViewById(R.id.content).getHeight(), content);
        // The keypad gets min / 1.6, truncated, for example 250 for a min of 400. The resizing
        // layout gets the rest: content - min - keypad.
        int keypad = (int) (min / 1.6);
        assertEquals(keypad, height(activity, R.id.operations));
        assertEquals(content - min - keypad, height(activity, R.id.resizingLayout));
        assertEquals(min, height(activity, R.id.history));
        assertEquals(min, height(activity, R.id.main_activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_activity).getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        activity = start().get();
        // The statics are read again because the landscape start recomputes them.
        min = MainActivity.minHeight;
        content = MainActivity.contentHeight;
        assertEquals(content - min, height(activity, R.id.displayFrame));
        // In landscape the operations panel is contentWidth / 3.5 wide, truncated, and twice min
        // high.
        assertEquals((int) (MainActivity.contentWidth / 3.5), activity.findViewById(R.id.operations).getLayoutParams().width);
        assertEquals(min * 2, height(activity, R.id.operations));
        assertEquals(min, height(activity, R.id.history));
    }

    /**
     * Reads the height assigned in the layout params, not the measured height.
     */
    private static int height(MainActivity activity, int id) {
        return activity.findViewById(id).getLayoutParams().height;
    }
}
