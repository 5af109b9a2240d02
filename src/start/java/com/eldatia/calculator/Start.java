/*
 * Runs the calculator headless from a plain main method by handing its own class to JUnitCore, so
 * Robolectric can host MainActivity. The command-line keys travel in a system property, because
 * the test runner builds the test class itself and passes it no arguments. The test sets up the
 * activity, lets the main looper run its queued work, dismisses the welcome dialog if one
 * appeared, then taps each key by finding the visible button with the matching label. It prints
 * four display views and renders the decor view into a PNG.
 */
package com.eldatia.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the calculator with Robolectric as its host: MainActivity is created, started and
 * resumed, the welcome dialog is closed, the keys named on the command line are tapped through
 * the layout's own buttons, the texts on screen are printed and a picture of the window is
 * written to target/screen.png.
 * Run: mvn -q test-compile exec:exec@start -Dkeys="7 + 8 ="
 * Keys are the labels on the buttons; "-", "*" or "x", "/", "." and "sqrt" stand for −, ×, ÷,
 * the decimal key and √.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        // Joined with spaces here and split back on whitespace in start(), so "7 + 8 =" and
        // separate arguments both give four keys.
        System.setProperty("calculator.keys", String.join(" ", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only for a passing test, so a script can tell a bad key from a good
        // run.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() alone can leave posted work pending; idling first lets the welcome dialog exist
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog welcome = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was shown, and then nothing is dismissed.
        if (welcome != null) welcome.findViewById(R.id.report_button).performClick();

        for (String key : System.getProperty("calculator.keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) continue;
            Button button = find(activity.getWindow().getDecorView(), label(key));
            if (button == null) throw new IllegalArgumentException("No key " + key);
            button.performClick();
            // Each tap's posted updates must land before the next key is looked up, or the next
            // button search could see a stale screen.
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Entered number: " + text(activity, R.id.main_textView));
        System.out.println("Expression:     " + text(activity, R.id.operation_textView));
        System.out.println("Operator sign:  " + text(activity, R.id.operation_textView2));
        System.out.println("Memory line:    " + text(activity, R.id.memcolor_textView));

        View window = activity.getWindow().getDecorView();
        // The bitmap has the decor view's size after layout; drawing the window into it needs the
        // native graphics mode set on the class.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // FileOutputStream throws if the target directory is absent; try-with-resources closes the
        // stream even when compress fails.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:        target/screen.png");
    }

    private static String label(String key) {
        switch (key) {
            case "-":
                return "−";
            case "*":
            case "x":
                return "×";
            case "/":
                return "÷";
            case ".":
            case ",":
                // Read at call time, so "." finds the comma key when format B or C has set the
                // separator.
                return Calc.decimalSeparator;
            case "sqrt":
                return "√";
            default:
                // Other keys keep their text apart from ASCII hyphens, which become the minus sign
                // the buttons use: "+/-" becomes "+/−".
                return key.replace('-', '−');
        }
    }

    /**
     * Depth-first in child order, returning the first match; only shown buttons count and case is
     * ignored, so "mc" matches "MC".
     */
    private static Button find(View view, String label) {
        if (view instanceof Button && view.isShown() && ((Button) view).getText().toString().equalsIgnoreCase(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // Views that are GONE or INVISIBLE both print "(hidden)"; the cast expects each id to name
        // a TextView.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "(hidden)";
    }
}
