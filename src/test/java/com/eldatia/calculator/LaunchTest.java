/*
 * Checks what MainActivity shows when it starts. It picks the welcome or what's-new dialog from
 * the version code stored in userInfo. For every key layout, theme and orientation, the layout
 * must inflate with the history panel shown at its minimum height.
 */
package com.eldatia.calculator;

import static com.eldatia.calculator.Screen.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchWelcomesAndItsButtonClosesTheDialog() {
        // launch keeps the stored preferences as they are, so with nothing stored the activity
        // treats this as a first launch.
        MainActivity activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.welcome_text), text(dialog, R.id.custom_textView));

        // After the dialog's button is pressed, the dialog is closed, 26 is stored as the version
        // code and the display reads 0.
        dialog.findViewById(R.id.report_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(26, userInfo().getInt("versionCode", 0));
        assertEquals("0", Screen.text(activity, R.id.main_textView));
    }

    @Test
    public void olderVersionSeesWhatsNewOnceAndTheCurrentOneNothing() {
        // An older version code with newUser set to false picks the what's-new text instead of the
        // welcome.
        userInfo().edit().putInt("versionCode", 25).putBoolean("newUser", false).commit();
        MainActivity activity = launch().get();
        assertEquals(activity.getString(R.string.whats_new_text), text(ShadowDialog.getLatestDialog(), R.id.custom_textView));

        // The reset forgets the first dialog, so a null after the second launch means that launch
        // showed none, the first having stored the current version.
        ShadowDialog.reset();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void everyKeyLayoutAndThemeLaysOutInBothOrientations() {
        String[] themes = {"Material Indigo", "Material Red", "Material Green", "Material Amber", "Material Pink",
                "Material Brown", "Black", "White", "Blue", "Green", "Red", "Yellow"};
        // Two orientations times three layouts times twelve themes gives 72 starts. The + adds the
        // orientation to the qualifiers already set.
        for (String orientation : new String[] {"port", "land"}) {
            RuntimeEnvironment.setQualifiers("+" + orientation);
            for (String layout : new String[] {"Stylish", "Ergonomic", "Standard"}) {
                for (String theme : themes) {
                    // The memory row is switched on for the themes starting with M and off for the
                    // rest, so both cases get laid out.
                    settings().edit().putString("keyLayout", layout).putString("theme", theme)
                            .putBoolean("memory", theme.startsWith("M")).commit();
                    MainActivity activity = start().get();
                    View panel = activity.findViewById(R.id.history);
                    assertTrue(layout + " " + theme, panel.isShown());
                    // minHeight is a static that each start recomputes, so it is read after this
                    // start.
                    assertEquals(layout + " " + theme + " " + orientation, MainActivity.minHeight, panel.getHeight());
                    // oneDevide exists only in the Standard layout.
                    assertEquals(layout.equals("Standard"), activity.findViewById(R.id.oneDevide) != null);
                }
            }
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((android.widget.TextView) dialog.findViewById(id)).getText().toString();
    }
}
