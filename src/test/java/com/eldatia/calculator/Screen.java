package com.eldatia.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts MainActivity as the app is started and taps its views, for the tests.
 */
final class Screen {

    private Screen() {
    }

    static SharedPreferences settings() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static SharedPreferences userInfo() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }

    /** Creates, starts and resumes MainActivity as a returning user, who sees no dialog. */
    static ActivityController<MainActivity> start() {
        userInfo().edit().putInt("versionCode", MainActivity.currentVersionCode).commit();
        return launch();
    }

    /** Creates, starts and resumes MainActivity with the stored preferences as they are. */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs what the main thread has queued, animations included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the drawer with the menu key and taps one of its rows. */
    static void menu(Activity activity, int row) {
        tap(activity, R.id.drawerToggle);
        shadowOf((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(row);
        idle();
    }
}
