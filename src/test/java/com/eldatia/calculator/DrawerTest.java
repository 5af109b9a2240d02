/*
 * Drives MainActivity through its navigation drawer under Robolectric, each test starting a fresh
 * activity through the Screen helpers. Choices are checked twice, in the stored preferences and in
 * what the screen or a freshly built drawer row shows. Outgoing intents are read from the
 * activity's record of started activities rather than launched. For the store fallbacks, the
 * application is switched to checking activities, and a single resolver is registered per web
 * page, so only that page's intent can start.
 */
package com.eldatia.calculator;

import static com.eldatia.calculator.Screen.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Prefix of the web store pages; the package ids are appended to it in the tests below.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    @Test
    public void menuKeyOpensTheDrawerAndBackClosesIt() {
        MainActivity activity = start().get();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        assertEquals(View.GONE, drawer.getVisibility());
        tap(activity, R.id.drawerToggle);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        // Thirteen rows, positions 0 to 12, match the rows used below: 1 and 2 toggles, 3 keypad,
        // 4 theme, 7 share, 8 feedback, 9 to 11 store pages, 12 about.
        assertEquals(13, drawer.getCount());

        // The first back press only closes the open drawer; only a second one, with the drawer
        // closed, finishes the activity.
        activity.onBackPressed();
        assertEquals(View.GONE, drawer.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void togglesFlipTheirSettingAndShowItAtOnce() {
        MainActivity activity = start().get();
        ListView drawer = activity.findViewById(R.id.left_drawer);
        menu(activity, 1);
        // Reading with a default of true means false can come only from a stored false, so this
        // proves the tap wrote the setting.
        assertFalse(settings().getBoolean("vibration", true));
        // The row is rebuilt through the adapter, so the checkbox reflects the preference at this
        // moment rather than a cached view.
        assertFalse(((CheckBox) row(drawer, 1).findViewById(R.id.navToggle)).isChecked());
        assertEquals(View.VISIBLE, drawer.getVisibility());

        // Memory starts off, so its row is hidden until the toggle turns it on.
        assertEquals(View.GONE, activity.findViewById(R.id.memoryRow).getVisibility());
        menu(activity, 2);
        assertTrue(settings().getBoolean("memory", false));
        assertTrue(((CheckBox) row(drawer, 2).findViewById(R.id.navToggle)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.memoryRow).getVisibility());
    }

    @Test
    public void keyLayoutChoiceRebuildsTheScreenAndKeepsTheNumber() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // The one-over-x key is absent before the layout change, so finding it afterwards shows
        // the new layout is in place.
        assertNull(activity.findViewById(R.id.oneDevide));
        tap(activity, R.id.four_);
        menu(activity, 3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // Fetched again from the controller, since the rebuilt screen may belong to a new activity
        // instance.
        activity = controller.get();
        assertEquals("Standard", settings().getString("keyLayout", null));
        tap(activity, R.id.oneDevide);
        // The 4 typed before the change survives it: its reciprocal is 0.25.
        assertEquals("0.25", text(activity, R.id.main_textView));
    }

    @Test
    public void themeChoiceRestylesTheScreenAndTheRow() {
        MainActivity activity = start().get();
        menu(activity, 4);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        assertEquals("Black", settings().getString("theme", null));
        // 0xFF000000 is fully opaque black, the colour the Black theme gives the main display.
        assertEquals(0xFF000000, ((ColorDrawable) activity.findViewById(R.id.main_textView).getBackground()).getColor());
        assertEquals("Black", ((TextView) row(activity.findViewById(R.id.left_drawer), 4).findViewById(R.id.navValue)).getText());
    }

    @Test
    public void unknownStoredThemeAndLayoutFallBack() {
        // Values the app does not offer are stored first, so the activity must start from them
        // without failing.
        settings().edit().putString("theme", "Sepia").putString("keyLayout", "Round").commit();
        MainActivity activity = start().get();
        tap(activity, R.id.doubleZero_, R.id.seven_, R.id.doubleZero_);
        // Leading zeros are dropped, so 00 7 00 gives 700, not 00700.
        assertEquals("700", text(activity, R.id.main_textView));
        menu(activity, 4);
        // With no stored match, the theme dialog marks its first choice.
        assertEquals(0, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
    }

    @Test
    public void shareButtonsStartTheirIntentsAndFallBackToTheStore() {
        MainActivity activity = start().get();
        share(activity, R.id.shareEmail);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail share is wrapped in a chooser, so the real intent is read from its
        // EXTRA_INTENT.
        assertTrue(mail.getDataString().startsWith("mailto:?subject="));

        share(activity, R.id.shareTwitter);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://twitter.com/intent/tweet?"));

        // With no Facebook or Google+ app installed, their store pages open instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String app : new String[] {"com.facebook.katana", "com.google.android.apps.plus"}) {
            installViewerFor(activity, STORE + app);
        }
        share(activity, R.id.shareFacebook);
        assertEquals(STORE + "com.facebook.katana", shadowOf(activity).getNextStartedActivity().getDataString());
        share(activity, R.id.sharePlus);
        assertEquals(STORE + "com.google.android.apps.plus", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Lets an installed app open ACTION_VIEW of this one address, while checkActivities is on. */
    private static void installViewerFor(Activity activity, String address) {
        // A minimal ResolveInfo; any package and class name serve, as only its presence for the
        // exact intent matters.
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(address)), viewer);
    }

    @Test
    public void feedbackAndStoreRowsStartTheirIntents() {
        MainActivity activity = start().get();
        menu(activity, 8);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.feedback_uri), mail.getDataString());
        menu(activity, 9);
        // checkActivities is still off here, so the store-app intent is recorded even though
        // nothing could open it.
        assertEquals("market://details?id=com.eldatia.calculator", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no app-store app installed, the store rows open the web store pages instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String[] pages = {STORE + "com.eldatia.calculator", STORE + "com.eldatia.calculatorpro",
                "https://play.google.com/store/search?q=pub:EldaTia"};
        // Each row is paired with pages[row - 9], and its resolver is registered just before the
        // tap, so only that page can open.
        for (int row = 9; row <= 11; row++) {
            installViewerFor(activity, pages[row - 9]);
            menu(activity, row);
            assertEquals(pages[row - 9], shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void returningFromAboutRebuildsTheScreenAndKeepsTheCalculation() {
        MainActivity activity = start().get();
        // These taps leave 12 as the left operand, plus pending and 3 being typed, as the later
        // checks of 3, + and 15 confirm.
        tap(activity, R.id.one_, R.id.two_, R.id.eval, R.id.three_);
        menu(activity, 12);
        Intent about = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Robolectric records the About intent without starting it, so the screen is built here
        // from that intent.
        Activity aboutScreen = Robolectric.buildActivity(About.class, about).setup().get();
        // About's content view is its single TextView, the first child of the content frame.
        TextView aboutText = (TextView) ((ViewGroup) aboutScreen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.about_text), aboutText.getText().toString());

        // A cancelled result, as after pressing back, must bring back the same calculation and a
        // working drawer toggle.
        shadowOf(activity).receiveResult(about, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("3", text(activity, R.id.main_textView));
        assertEquals("+", text(activity, R.id.operation_textView2));
        tap(activity, R.id.equal);
        assertEquals("15", text(activity, R.id.main_textView));
        tap(activity, R.id.drawerToggle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.left_drawer).getVisibility());
    }

    private static View row(ListView drawer, int position) {
        // A null convertView makes the adapter inflate a fresh row with current preference values.
        return drawer.getAdapter().getView(position, null, drawer);
    }

    private static void share(MainActivity activity, int button) {
        // Row 7 opens the share dialog; each share button must close it after starting its intent.
        menu(activity, 7);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }
}
