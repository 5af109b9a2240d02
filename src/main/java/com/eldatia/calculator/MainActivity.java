package com.eldatia.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.OvershootInterpolator;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.plus.PlusShare;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;

/**
 * Many fields are static, so their values outlive one instance: recreate() after a key-layout
 * change, and any later instance in the same process, start with the toggles, measured heights,
 * typefaces and history list already set. Instance fields, by contrast, hold view references that
 * go stale whenever applyPreferences calls setContentView, which is why onCreate and
 * onActivityResult look them all up again after calling it.
 */
public class MainActivity extends Activity {

    // Forwards clicks on the navigation drawer rows.
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the row index in navigationRows, so the order built in
            // populateNavigationRows must match the case numbers in handleMenuAction; rows with no
            // case there, such as 0 and 6, only close the drawer.
            MainActivity.this.handleMenuAction(position);
        }
    }

    static boolean flagJ;
    /**
     * Read from userInfo in onCreate; a value below currentVersionCode makes onCreate store the
     * new code and show the welcome or changes dialog.
     */
    static int storedVersionCode;
    static boolean isNewUser = false;      // if it's the first time opening the app.
    static int currentMode = 0;
    static boolean stateFlag = false;

    /**
     * Stored as "versionCode" in userInfo whenever the stored value is lower. Raising it makes
     * every install with an older stored code see the changes dialog once. applyPreferences treats
     * a stored 0 as a first launch and detects the number format then; on the first run it does
     * see 0, because onCreate calls it before writing this value.
     */
    static int currentVersionCode = 26;
    /**
     * Loaded from the default preferences by applyPreferences and flipped by drawer row 1;
     * onClickButton, history-row clicks and the delete key's haptic flag read it.
     */
    static boolean vibrationEnabled = true;
    /**
     * Loaded by applyPreferences and flipped by drawer row 2; when false the memory row and memory
     * text are hidden and the memory buttons skip their styling.
     */
    static boolean memoryEnabled   = false;

    /**
     * contentHeight, minHeight and contentWidth are filled by the listener in observeLayoutSize
     * with the content layout's height, the display panel's height and the content layout's width,
     * in pixels. They bound the history drag in onResume and size the panels in resizeLayouts;
     * being static, they let onActivityResult call resizeLayouts on new views before a fresh
     * measurement arrives.
     */
    static int contentHeight;
    static int minHeight;
    static int contentWidth;

    /**
     * Created from asset fonts in onCreate before applyPreferences runs, because that method
     * assigns them: customTypeface for the six Material themes, blackFont for Black and
     * defaultTypeface for every other theme name.
     */
    static Typeface customTypeface;
    static Typeface blackFont;
    static Typeface defaultTypeface;

    /**
     * Holds one string per history row, filled from the "history" JSON array in userInfo by
     * loadHistory and emptied by the clear-history button, which writes the empty array back. Each
     * CustomListAdapter built in this class wraps this same list.
     */
    static ArrayList<String> expressionHistory = new ArrayList<>();

    LinearLayout adContainer;
    /**
     * Created anew each time applyPreferences runs; the lifecycle methods forward pause, resume
     * and destroy to whichever banner the field holds at that moment.
     */
    AdView adView;
    /**
     * Its measured height becomes minHeight, the collapsed size of the history panel.
     */
    FrameLayout displayPanel;
    /**
     * The view whose height the drag listener, the snap animation and CustomAnimation change.
     */
    LinearLayout historyPanel;
    FrameLayout rootLayout;
    LinearLayout keypadLayout;
    ListView historyList;
    /**
     * Only has its height or colour set in portrait, where its height is whatever remains after
     * the display and the keypad.
     */
    LinearLayout bottomLayout;
    Button clearHistoryButton;
    Button historyToggleButton;
    /**
     * Looked up only in landscape, and resizeLayouts only touches it in landscape, so it can stay
     * null in portrait.
     */
    FrameLayout displayFrame;
    TextView emptyHistoryText;
    LinearLayout contentLayout;
    CustomListAdapter historyAdapter; // Custom Adapter for the ListView

    //Initialize headline list array view.
    ListView headlineList;

    /**
     * Snap targets for a drag release in onResume, copied from minHeight and contentHeight by
     * resizeLayouts.
     */
    float collapsedHeight;
    float expandedHeight;

    DrawerLayout drawerLayout;
    ListView navigationList;
    /**
     * Created once in onCreate from navigationRows and notified after toggles and dialog choices
     * so the rows redraw; onActivityResult reattaches this same instance to the new drawer list.
     */
    NavigationListAdapter navigationAdapter;

    // These represent the rows in the Navigation Drawer.
    NavigationRowData[] navigationRows;

    private FirebaseAnalytics analytics;

    /**
     * Holds the most recent single-choice dialog from drawer rows 3 to 5. Its listeners dismiss it
     * through this field, and handleMenuAction tints its title divider right after showing it, so
     * the field is assigned before show().
     */
    AlertDialog alertDialog;

    // From the user pref, so it knows what format to show.
    String displayFormat;

    /**
     * The initializer runs when the instance is constructed, before onCreate replaces the
     * process-wide default with English, so the first instance captures the device's own locale
     * for number-format detection. Instances created later in the same process see English here.
     */
    Locale locale = Locale.getDefault();

    /**
     * Holds the entry, operands, operation and state; onCreate and onActivityResult bind it to the
     * current display views, and the instance-state methods copy its fields to and from a Bundle.
     */
    Calc calculator = new Calc();

    /**
     * Set false on each touch-down and true once a drag moves more than 10 pixels; a release snaps
     * the history panel only when it is true.
     */
    boolean initialized = false;

    /**
     * The raw "memoryStored" string from userInfo, read only while memory is enabled; null hides
     * the memory text. A non-null value must be accepted by Double.parseDouble, because both
     * styling methods parse it that way.
     */
    String memoryValue = null;

    // Builds a banner size for the full screen width in dp.
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp, truncating: 1080 px wide at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // The library picks a banner height suited to this width in the current orientation;
        // applyPreferences reads that height back to size the container.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Applies the measured sizes to the panels, so it must run after minHeight and contentHeight
     * hold real measurements. Portrait: 1600 px of content with a 400 px display gives a 250 px
     * keypad and a bottom layout of 1600 - 400 - 250 = 950 px. Landscape: 900 px of content with a
     * 300 px display gives a 600 px display frame, a keypad 600 px tall and, for 1800 px of width,
     * 514 px wide.
     */
    private void resizeLayouts() {
        // The landscape keypad height; the portrait branch replaces it.
        int keypadHeight = minHeight * 2;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The cast truncates: 400 / 1.6 is exactly 250, while 405 / 1.6 = 253.1 becomes 253.
            keypadHeight = (int) (minHeight / 1.6);
            bottomLayout.getLayoutParams().height = (contentHeight - minHeight - keypadHeight);
        } else {
            displayFrame.getLayoutParams().height = (contentHeight - minHeight);

            keypadLayout.getLayoutParams().width = (int) (contentWidth / 3.5);
        }

        // History panel and root layout both start at the display height, the collapsed size the
        // snap animation returns to.
        historyPanel.getLayoutParams().height = minHeight;
        rootLayout.     getLayoutParams().height = minHeight;
        keypadLayout.   getLayoutParams().height = keypadHeight;

        // The root layout is made visible only once its height has been set.
        rootLayout.setVisibility(View.VISIBLE);
        // A drag release snaps between these two values in onResume.
        collapsedHeight = minHeight;
        expandedHeight = contentHeight;
    }

    /**
     * Reads every setting and builds the screen from scratch: theme and content view, ad banner,
     * decimal key label, memory visibility and the colours and fonts of the keys. It calls
     * setContentView, so any view reference taken before it becomes stale; onCreate and
     * onActivityResult call it first and look views up afterwards. setTheme must stay ahead of
     * setContentView here so the inflated views use the chosen style.
     */
    private void applyPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults apply when a key was never written: vibration on, memory off, the Stylish
        // layout and the Material Indigo theme.
        vibrationEnabled = prefs.getBoolean("vibration", true);
        memoryEnabled   = prefs.getBoolean("memory", false);
        String keyLayout  = prefs.getString("keyLayout", "Stylish");
        String theme      = prefs.getString("theme", "Material Indigo");

        // Settings live in the default preferences; per-install data such as the version code,
        // stored memory value and history live in this userInfo file.
        SharedPreferences userInfo = getSharedPreferences("userInfo", MODE_PRIVATE);
        // A stored 0 means onCreate has never recorded a version; on the first launch onCreate
        // calls this method before it writes the code, so the detection below runs then.
        int versionCode = userInfo.getInt("versionCode", 0);

        // With no stored version code, pick the display format that matches the
        // device's number format and store it.
        if (versionCode == 0) {

            // Try to get the locale as set in the device Settings.
            NumberFormat defaultFormat = NumberFormat.getInstance(locale);
            // Used unchanged when the locale's format is not a DecimalFormat.
            char decimalSeparator = '.';
            char groupingSeparator = ',';

            // The separators come from the locale captured in the locale field, not from the
            // English default that onCreate installs.
            if (defaultFormat instanceof DecimalFormat) {
                DecimalFormat decimalFormat = (DecimalFormat) defaultFormat;
                DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
                decimalSeparator  = symbols.getDecimalSeparator();
                groupingSeparator = symbols.getGroupingSeparator();
            } // Else default to .,

            SharedPreferences.Editor editor = prefs.edit();

            // Maps the separator pair to a format code: '.' with ',' gives A, ',' with '.' gives
            // C, '.' with an apostrophe gives D, and any other pair gives B, for example ',' as
            // decimal separator with a space as grouping.
            if (decimalSeparator == '.' && groupingSeparator == ',') { // This is also the default.
                displayFormat = "A";
            } else if (decimalSeparator == ',' && groupingSeparator == '.') {
                displayFormat = "C";
            } else if (decimalSeparator == '.' && groupingSeparator == '\'') {
                displayFormat = "D";
            } else {
                displayFormat = "B";
            }

            // commit() writes synchronously, so the code is stored before applyPreferences2 or the
            // format dialog read it back.
            editor.putString("displayFormat", displayFormat);
            editor.commit();
        } else {
            // After the first run the stored choice wins, with A if none was ever written.
            displayFormat = prefs.getString("displayFormat", "A");
        }

        // Both calls take the same code; they run before the decimal key's label is taken from
        // Calc.decimalSeparator further down and before the memory value goes through
        // formatForDisplay.
        calculator.setDisplayFormat(displayFormat);
        calculator.setSeparatorFormat(displayFormat);

        int layoutStyle;

        // All six Material themes share one style; an unrecognised name gives 0 and setTheme is
        // skipped, keeping the activity's existing theme.
        switch (theme) {
            case "Material Indigo":
            case "Material Red":
            case "Material Green":
            case "Material Amber":
            case "Material Pink":
            case "Material Brown":
                layoutStyle = 2131558690;
                break;
            case "Black":
                layoutStyle = 2131558687;
                break;
            case "White":
                layoutStyle = 2131558692;
                break;
            case "Blue":
                layoutStyle = 2131558688;
                break;
            case "Green":
                layoutStyle = 2131558689;
                break;
            case "Red":
                layoutStyle = 2131558691;
                break;
            case "Yellow":
                layoutStyle = 2131558693;
                break;
            default: // Unknown theme: keep the current one.
                layoutStyle = 0;
                break;
        }
        if (layoutStyle != 0) {
            setTheme(layoutStyle);
        }

        // Set the layout style to Stylish, Standard or Ergonomic.
        switch (keyLayout) {
            case "Ergonomic":
                setContentView(2131361822);
                break;
            case "Standard":
                setContentView(2131361823);
                break;
            // Any value other than Ergonomic or Standard inflates this layout, but the extra keys
            // below are looked up only for the exact strings Stylish and Standard, so an unknown
            // value leaves them null.
            default: // "Stylish"
                setContentView(2131361821);
                break;
        }

        // A new banner is built for every content view, so the lifecycle methods act on the one
        // from the latest call.
        adView = new AdView(this);

        // Large and extra-large screens in any orientation, and other screens in portrait, use the
        // first ad unit; other screens in landscape use the second.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ||
                (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        } else {
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        }

        // The banner goes into the container of the new content view; the container's height is
        // set from the banner size further down.
        adContainer = (LinearLayout) findViewById(2131230868);
        adContainer.addView(adView);

        // Ad colours matching the theme.
        Bundle bundle = new Bundle();

        // Colours go to the ad network as six-digit hex strings without a '#'. An unrecognised
        // theme leaves the bundle empty, and the request is sent with no colour extras.
        switch (theme) {
            case "Material Indigo":
            case "Material Red":
            case "Material Green":
            case "Material Amber":
            case "Material Pink":
            case "Material Brown":
                bundle.putString("color_bg",     "F4F4F4");
                bundle.putString("color_bg_top", "F4F4F4");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
            case "Black":
                bundle.putString("color_bg",     "1A1A1A");
                bundle.putString("color_bg_top", "1A1A1A");
                bundle.putString("color_text",   "AAAAAA");
                bundle.putString("color_link",   "AAAAAA");
                bundle.putString("color_url",    "AAAAAA");
                break;
            case "Blue":
                bundle.putString("color_bg", "F0F1FF");
                bundle.putString("color_bg_top", "F0F1FF");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
            case "Green":
                bundle.putString("color_bg", "EEFFEF");
                bundle.putString("color_bg_top", "EEFFEF");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
            case "Red":
                bundle.putString("color_bg", "FFF5F5");
                bundle.putString("color_bg_top", "FFF5F5");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
            case "Yellow":
                bundle.putString("color_bg", "FDFAE7");
                bundle.putString("color_bg_top", "FDFAE7");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
            case "White":
                bundle.putString("color_bg", "F4F4F4");
                bundle.putString("color_bg_top", "F4F4F4");
                bundle.putString("color_text",   "515151");
                bundle.putString("color_link",   "515151");
                bundle.putString("color_url",    "515151");
                break;
        }

        // AdMobExtras wraps the colour bundle so the request builder can attach it as network
        // extras.
        AdMobExtras adMobExtras = new AdMobExtras(bundle);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtras(adMobExtras).build();

        // The size is computed from the screen width before loading; the library needs a size and
        // an ad unit id set on the view before loadAd.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics(); // Used for dp to pixels.
        // Converts the banner's dp height to pixels, truncating: 50 dp at density 2.625 is 131.25
        // and becomes 131 px.
        params.height = (int) (adSize.getHeight() * dm.density);
        adContainer.setLayoutParams(params);

        // Loaded last, once the unit id, size and container height are all in place.
        adView.loadAd(adRequest);

        // These lookups resolve in the content view set above, so they must run after
        // setContentView and return the views of whichever key layout was chosen.
        final TextView displayTV    = (TextView) findViewById(2131230827);
        TextView expressionTV       = (TextView) findViewById(2131230831);
        TextView memoryTV           = (TextView) findViewById(2131230830);
        TextView resultTV           = (TextView) findViewById(2131230908);
        ImageButton delete          = (ImageButton) findViewById(2131230791);
        Button clear                = (Button) findViewById(2131230936);
        Button decimalpoint         = (Button) findViewById(2131230817);
        Button zero                 = (Button) findViewById(2131231005);
        Button one                  = (Button) findViewById(2131230907);
        Button two                  = (Button) findViewById(2131230996);
        Button three                = (Button) findViewById(2131230975);
        Button four                 = (Button) findViewById(2131230852);
        Button five                 = (Button) findViewById(2131230847);
        Button six                  = (Button) findViewById(2131230943);
        Button seven                = (Button) findViewById(2131230937);
        Button eight                = (Button) findViewById(2131230836);
        Button nine                 = (Button) findViewById(2131230901);
        Button percent              = (Button) findViewById(2131230911);
        Button minus                = (Button) findViewById(2131230898);
        Button multiply             = (Button) findViewById(2131230977);
        Button divide               = (Button) findViewById(2131230832);
        Button equal                = (Button) findViewById(2131230840);
        Button plus                 = (Button) findViewById(2131230785);

        // Only present in some key layouts.
        Button sign = null, doubleZero = null, parentheses = null;

        // The memory buttons are looked up in every layout; their typefaces and backgrounds below
        // are set only when memory is enabled.
        Button memoryClear          = (Button) findViewById(2131230802);
        Button memoryRecall         = (Button) findViewById(2131230805);
        Button memoryMinus          = (Button) findViewById(2131230803);
        Button memoryPlus           = (Button) findViewById(2131230804);
        // These three fields are reassigned here because any earlier references belong to an older
        // content view.
        clearHistoryButton      = (Button) findViewById(2131230800);
        historyToggleButton     = (Button) findViewById(2131230801);
        historyList             = (ListView) findViewById(2131230893);
        View line              = findViewById(2131230997);
        View line2             = findViewById(2131231001);
        LinearLayout memoryRow = (LinearLayout) findViewById(2131230889);
        View classic           = findViewById(2131230867);
        TextView headerText    = (TextView) findViewById(2131230988);

        // The decimal key's label is read from Calc after the format calls above, so it follows
        // the chosen code rather than the layout's own text.
        decimalpoint.setText(Calc.decimalSeparator);

        // Stylish has parentheses and double-zero keys, Standard adds a sign key, and Ergonomic
        // has none of the three, so they stay null there and every later use sits behind a
        // keyLayout check or an early return.
        if (keyLayout.equals("Stylish")) {
            parentheses = (Button) findViewById(2131230910);
            doubleZero = (Button) findViewById(2131230834);
        } else if (keyLayout.equals("Standard")) {
            sign = (Button) findViewById(2131230942);
            parentheses = (Button) findViewById(2131230910);
            doubleZero = (Button) findViewById(2131230834);
        }

        // Only the delete key's haptic flag follows the setting here; the keys handled by
        // onClickButton vibrate there instead.
        if (vibrationEnabled) {
            delete.setHapticFeedbackEnabled(true);
        } else {
            delete.setHapticFeedbackEnabled(false);
        }

        // Weights decide how portrait space splits between the keypad block and the display:
        // without memory, classic weight 1 and display 0.6; with memory, 0.88 and a display of
        // 0.75 when a value is stored or 0.6 otherwise. Landscape keeps the layout's own weights
        // and only toggles visibility.
        if (!memoryEnabled) {
            memoryRow.setVisibility(View.GONE);
            memoryTV.setVisibility(View.GONE);
            // This allows for the keypad to fill the whole layout when the memory row is absent.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout.LayoutParams classicParams = (LinearLayout.LayoutParams) classic.getLayoutParams();
                classicParams.weight = 1;
                LinearLayout.LayoutParams expressionParams = (LinearLayout.LayoutParams) displayTV.getLayoutParams();
                expressionParams.weight = 0.6f;
            }
        } else {
            memoryRow.setVisibility(View.VISIBLE);
            // The stored value is read only while memory is enabled, so memoryValue keeps whatever
            // it last held while memory is off.
            memoryValue = userInfo.getString("memoryStored", null);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout.LayoutParams classicParams = (LinearLayout.LayoutParams) classic.getLayoutParams();
                classicParams.weight = 0.88f;

                LinearLayout.LayoutParams expressionParams = (LinearLayout.LayoutParams) displayTV.getLayoutParams();
                if (memoryValue == null) {
                    memoryTV.setVisibility(View.GONE);
                    expressionParams.weight = 0.6f;
                } else {
                    memoryTV.setVisibility(View.VISIBLE);
                    expressionParams.weight = 0.75f;
                    // Parses the stored string and formats it with grouping and up to twelve
                    // fraction digits, using English symbols since onCreate set that default:
                    // 1234.5 becomes "1,234.5" before formatForDisplay applies the chosen format
                    // code.
                    String memText = new DecimalFormat("#,###.############").format(Double.parseDouble(memoryValue));
                    memText = calculator.formatForDisplay(memText);
                    memoryTV.setText("M " + memText);
                }
            }
            else if (memoryValue == null) {
                // In landscape the weights are left alone and only the memory text's visibility
                // follows the stored value.
                memoryTV.setVisibility(View.GONE);
            }else {
                memoryTV.setVisibility(View.VISIBLE);
                String memText = new DecimalFormat("#,###.############").format(Double.parseDouble(memoryValue));
                memText = calculator.formatForDisplay(memText);
                memoryTV.setText("M " + memText);
            }
        }

        // A long press on delete clears the whole calculation at once and consumes the event.
        delete.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                calculator.clearAll();
                return true;
            }
        });

        // A long click on the display copies its contents to the clipboard.
        displayTV.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Looked up again by the same id as displayTV; an empty display is copied as "0".
                String contents = ((TextView) findViewById(2131230827)).getText().toString();
                if ((contents==null) || contents.isEmpty()){
                    contents = "0";
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", contents);
                clipboard.setPrimaryClip(clip);

                // The toast shows the copied text in double quotes followed by a string resource.
                contents = "\"" + contents + "\" " + getResources().getString(2131492930);
                Toast.makeText(getApplicationContext(), contents, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Material themes: customTypeface throughout, one shared background colour for the display
        // views, digit keys on a common drawable, operator text in one colour, and per-colour
        // drawables chosen in the nested branches below.
        if (theme.equals("Material Indigo") ||
                theme.equals("Material Red") || theme.equals("Material Green") ||
                theme.equals("Material Amber") || theme.equals("Material Pink") ||
                theme.equals("Material Brown")) {

            displayTV.setTypeface(customTypeface);
            expressionTV.setTypeface(customTypeface);
            memoryTV.setTypeface(customTypeface);
            resultTV.setTypeface(customTypeface);
            decimalpoint.setTypeface(customTypeface);
            zero.setTypeface(customTypeface);
            one.setTypeface(customTypeface);
            two.setTypeface(customTypeface);
            three.setTypeface(customTypeface);
            four.setTypeface(customTypeface);
            five.setTypeface(customTypeface);
            six.setTypeface(customTypeface);
            seven.setTypeface(customTypeface);
            eight.setTypeface(customTypeface);
            nine.setTypeface(customTypeface);
            percent.setTypeface(customTypeface);
            minus.setTypeface(customTypeface);
            multiply.setTypeface(customTypeface);
            divide.setTypeface(customTypeface);
            equal.setTypeface(customTypeface);
            plus.setTypeface(customTypeface);
            clearHistoryButton.setTypeface(customTypeface);
            historyToggleButton.setTypeface(customTypeface);
            headerText.setTypeface(customTypeface);

            // Memory buttons are styled only when their row is visible.
            if (memoryEnabled) {
                memoryClear.setTypeface(customTypeface);
                memoryRecall.setTypeface(customTypeface);
                memoryMinus.setTypeface(customTypeface);
                memoryPlus.setTypeface(customTypeface);
            }

            // The display views share one background colour; the expression and memory texts also
            // get a text colour.
            displayTV.setBackgroundColor(getResources().getColor(2131034218));
            expressionTV.setBackgroundColor(getResources().getColor(2131034218));
            expressionTV.setTextColor(getResources().getColor(2131034220));
            memoryTV.setBackgroundColor(getResources().getColor(2131034218));
            memoryTV.setTextColor(getResources().getColor(2131034220));
            resultTV.setBackgroundColor(getResources().getColor(2131034218));

            delete.setBackgroundColor(getResources().getColor(2131034218));
            delete.setImageDrawable(getResources().getDrawable(2131165276));
            clear.setBackgroundDrawable(getResources().getDrawable(2131165310));
            clear.setTextColor(getResources().getColor(2131034324));
            headerText.setTextColor(getResources().getColor(2131034303));
            // A 2 px divider between history rows; the Black theme uses 3.
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
            historyList.setDividerHeight(2);
            historyList.setBackgroundColor(getResources().getColor(2131034218));
            line.setBackgroundColor(getResources().getColor(2131034230));
            line2.setBackgroundColor(getResources().getColor(2131034138));

            // Digit keys share one drawable in all six Material colours; only the operator, plus,
            // history and memory keys change per colour.
            decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165308));
            zero.setBackgroundDrawable(getResources().getDrawable(2131165308));
            one.setBackgroundDrawable(getResources().getDrawable(2131165308));
            two.setBackgroundDrawable(getResources().getDrawable(2131165308));
            three.setBackgroundDrawable(getResources().getDrawable(2131165308));
            four.setBackgroundDrawable(getResources().getDrawable(2131165308));
            five.setBackgroundDrawable(getResources().getDrawable(2131165308));
            six.setBackgroundDrawable(getResources().getDrawable(2131165308));
            seven.setBackgroundDrawable(getResources().getDrawable(2131165308));
            eight.setBackgroundDrawable(getResources().getDrawable(2131165308));
            nine.setBackgroundDrawable(getResources().getDrawable(2131165308));

            percent.setTextColor(getResources().getColor(2131034283));
            minus.setTextColor(getResources().getColor(2131034283));
            multiply.setTextColor(getResources().getColor(2131034283));
            divide.setTextColor(getResources().getColor(2131034283));
            equal.setTextColor(getResources().getColor(2131034283));
            plus.setTextColor(getResources().getColor(2131034283));
            clearHistoryButton.setTextColor(getResources().getColor(2131034283));
            historyToggleButton.setTextColor(getResources().getColor(2131034283));

            if (memoryEnabled) {
                // Zeroes the memory row's side padding and keeps its top and bottom.
                memoryRow.setPadding(0, memoryRow.getPaddingTop(), 0, memoryRow.getPaddingBottom());
                memoryClear.setTextColor(getResources().getColor(2131034283));
                memoryRecall.setTextColor(getResources().getColor(2131034283));
                memoryMinus.setTextColor(getResources().getColor(2131034283));
                memoryPlus.setTextColor(getResources().getColor(2131034283));
            }

            // The extra keys exist only in Stylish and Standard, so Ergonomic skips this block.
            if (keyLayout.equals("Stylish")) {
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165308));
                parentheses.setTextColor(getResources().getColor(2131034283));
                doubleZero.setTypeface(customTypeface);
                parentheses.setTypeface(customTypeface);
            } else if (keyLayout.equals("Standard")) {
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165308));
                sign.setTextColor(getResources().getColor(2131034283));
                parentheses.setTextColor(getResources().getColor(2131034283));
                sign.setTypeface(customTypeface);
                doubleZero.setTypeface(customTypeface);
                parentheses.setTypeface(customTypeface);
            }

            // Zeroes the side and bottom padding of the keypad block while keeping its top.
            classic.setPadding(0, classic.getPaddingTop(), 0, 0);
            LinearLayout historyContainer = (LinearLayout) findViewById(2131230892);
            adContainer.setBackgroundDrawable(getResources().getDrawable(2131165268));
            classic.setBackgroundColor(getResources().getColor(2131034218));
            historyContainer.setBackgroundColor(getResources().getColor(2131034218));
            // keypadLayout is looked up here only for Material themes; onCreate and
            // onActivityResult assign the field again after this method returns.
            keypadLayout = (LinearLayout) findViewById(2131230883);
            // The keypad background is set only in portrait; in landscape the layout keeps its
            // own.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keypadLayout.setBackgroundColor(getResources().getColor(2131034218));
            }

            // Each Material colour uses three drawables: one for the history buttons, one for
            // operator keys and one accent. In portrait the plus key and memory clear get the
            // accent and the rest the operator drawable; in landscape plus takes the operator
            // drawable, all memory keys take the accent, one extra view is shown and the history
            // line hidden. applyPreferences2 lists the same three drawables per colour in a table,
            // so a change must be made in both places.
            if (theme.equals("Material Indigo")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165300));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165300));
                // Portrait: Stylish and Standard also colour the parentheses key, and Standard the
                // sign key; Ergonomic has only the five shared operators.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165301));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165301));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    // This view is shown and the history line hidden only in landscape;
                    // applyPreferences2 reverses both for Black and the coloured themes.
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165299));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165299));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165301));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165301));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165301));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165301));
                    }
                }
            } else if (theme.equals("Material Red")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165306));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165306));
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165307));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165307));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165305));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165305));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165307));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165307));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165307));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165307));
                    }
                }
            } else if (theme.equals("Material Green")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165297));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165297));
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165298));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165298));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165296));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165296));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165298));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165298));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165298));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165298));
                    }
                }
            } else if (theme.equals("Material Amber")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165291));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165291));
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165292));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165292));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165290));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165290));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165292));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165292));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165292));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165292));
                    }
                }
            } else if (theme.equals("Material Pink")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165303));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165303));
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165304));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165304));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165302));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165302));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165304));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165304));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165304));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165304));
                    }
                }
            } else if (theme.equals("Material Brown")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165294));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165294));
                // The orientation test is inverted compared with the other colours, so the
                // landscape case comes first here; the drawables it assigns follow the same
                // pattern.
                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    findViewById(2131230829).setVisibility(View.VISIBLE);
                    line.setVisibility(View.INVISIBLE);
                    if (keyLayout.equals("Stylish")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    } else if (keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        sign.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165295));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165295));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165295));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165295));
                    }
                } else {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165295));
                    if (keyLayout.equals("Stylish") || keyLayout.equals("Standard")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        parentheses.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        if (keyLayout.equals("Standard")) {
                            sign.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        }
                    } else if (keyLayout.equals("Ergonomic")) {
                        percent.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        minus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        multiply.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        divide.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        equal.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    }
                    if (memoryEnabled) {
                        memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165295));
                        memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                        memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165293));
                    }
                }
            }

        } else if (theme.equals("Black")) {
            // Black: thin font, its own display colours and delete icon, one drawable for digits
            // and one for every operator, history and memory key, with no difference between
            // orientations.
            displayTV.setTypeface(blackFont);
            expressionTV.setTypeface(blackFont);
            memoryTV.setTypeface(blackFont);
            resultTV.setTypeface(blackFont);
            decimalpoint.setTypeface(blackFont);
            zero.setTypeface(blackFont);
            one.setTypeface(blackFont);
            two.setTypeface(blackFont);
            three.setTypeface(blackFont);
            four.setTypeface(blackFont);
            five.setTypeface(blackFont);
            six.setTypeface(blackFont);
            seven.setTypeface(blackFont);
            eight.setTypeface(blackFont);
            nine.setTypeface(blackFont);
            percent.setTypeface(blackFont);
            minus.setTypeface(blackFont);
            multiply.setTypeface(blackFont);
            divide.setTypeface(blackFont);
            equal.setTypeface(blackFont);
            plus.setTypeface(blackFont);
            clearHistoryButton.setTypeface(blackFont);
            historyToggleButton.setTypeface(blackFont);
            headerText.setTypeface(blackFont);

            if (memoryEnabled) {
                memoryClear.setTypeface(blackFont);
                memoryRecall.setTypeface(blackFont);
                memoryMinus.setTypeface(blackFont);
                memoryPlus.setTypeface(blackFont);
            }

            displayTV.setBackgroundColor(getResources().getColor(2131034217));
            expressionTV.setBackgroundColor(getResources().getColor(2131034217));
            expressionTV.setTextColor(getResources().getColor(2131034219));
            memoryTV.setBackgroundColor(getResources().getColor(2131034217));
            memoryTV.setTextColor(getResources().getColor(2131034219));
            resultTV.setBackgroundColor(getResources().getColor(2131034217));

            delete.setBackgroundColor(getResources().getColor(2131034217));
            delete.setImageDrawable(getResources().getDrawable(2131165275));

            clear.setBackgroundDrawable(getResources().getDrawable(2131165309));
            clear.setTextColor(getResources().getColor(2131034323));

            decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165284));
            zero.setBackgroundDrawable(getResources().getDrawable(2131165284));
            one.setBackgroundDrawable(getResources().getDrawable(2131165284));
            two.setBackgroundDrawable(getResources().getDrawable(2131165284));
            three.setBackgroundDrawable(getResources().getDrawable(2131165284));
            four.setBackgroundDrawable(getResources().getDrawable(2131165284));
            five.setBackgroundDrawable(getResources().getDrawable(2131165284));
            six.setBackgroundDrawable(getResources().getDrawable(2131165284));
            seven.setBackgroundDrawable(getResources().getDrawable(2131165284));
            eight.setBackgroundDrawable(getResources().getDrawable(2131165284));
            nine.setBackgroundDrawable(getResources().getDrawable(2131165284));

            percent.setBackgroundDrawable(getResources().getDrawable(2131165278));
            minus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            multiply.setBackgroundDrawable(getResources().getDrawable(2131165278));
            divide.setBackgroundDrawable(getResources().getDrawable(2131165278));
            equal.setBackgroundDrawable(getResources().getDrawable(2131165278));
            plus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            // History buttons share the operator drawable in Black.
            clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
            historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
            headerText.setTextColor(getResources().getColor(2131034302));
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034227)));
            // Black uses a 3 px divider between history rows.
            historyList.setDividerHeight(3);
            historyList.setBackgroundColor(getResources().getColor(2131034217));

            line.setBackgroundColor(getResources().getColor(2131034229));

            if (memoryEnabled) {
                memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            }

            // The extra keys take the operator and digit drawables like their neighbours.
            if (keyLayout.equals("Stylish")) {
                parentheses.setBackgroundDrawable(getResources().getDrawable(2131165278));
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165284));
            } else if (keyLayout.equals("Standard")) {
                sign.setBackgroundDrawable(getResources().getDrawable(2131165278));
                parentheses.setBackgroundDrawable(getResources().getDrawable(2131165278));
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165284));
                sign.setTypeface(blackFont);
            } else {
                // Ergonomic has no extra keys, so the method ends here before their typefaces are
                // set.
                return;
            }

            doubleZero.setTypeface(blackFont);
            parentheses.setTypeface(blackFont);

        } else {

            // Remaining themes, White, Blue, Green, Red, Yellow and any unrecognised name: default
            // font and light display colours here, then drawables for the named colour below. An
            // unrecognised name matches none of the inner branches, so its keys keep the layout's
            // own drawables.
            displayTV.setTypeface(defaultTypeface);
            expressionTV.setTypeface(defaultTypeface);
            memoryTV.setTypeface(defaultTypeface);
            resultTV.setTypeface(defaultTypeface);
            decimalpoint.setTypeface(defaultTypeface);
            zero.setTypeface(defaultTypeface);
            one.setTypeface(defaultTypeface);
            two.setTypeface(defaultTypeface);
            three.setTypeface(defaultTypeface);
            four.setTypeface(defaultTypeface);
            five.setTypeface(defaultTypeface);
            six.setTypeface(defaultTypeface);
            seven.setTypeface(defaultTypeface);
            eight.setTypeface(defaultTypeface);
            nine.setTypeface(defaultTypeface);
            percent.setTypeface(defaultTypeface);
            minus.setTypeface(defaultTypeface);
            multiply.setTypeface(defaultTypeface);
            divide.setTypeface(defaultTypeface);
            equal.setTypeface(defaultTypeface);
            plus.setTypeface(defaultTypeface);
            clearHistoryButton.setTypeface(defaultTypeface);
            historyToggleButton.setTypeface(defaultTypeface);
            headerText.setTypeface(defaultTypeface);

            if (memoryEnabled) {
                memoryClear.setTypeface(defaultTypeface);
                memoryRecall.setTypeface(defaultTypeface);
                memoryMinus.setTypeface(defaultTypeface);
                memoryPlus.setTypeface(defaultTypeface);
            }

            // Typefaces for the extra keys, guarded because Ergonomic leaves them null.
            if (keyLayout.equals("Stylish")){
                doubleZero.setTypeface(defaultTypeface);
                parentheses.setTypeface(defaultTypeface);
            } else if (keyLayout.equals("Standard")) {
                sign.setTypeface(defaultTypeface);
                doubleZero.setTypeface(defaultTypeface);
                parentheses.setTypeface(defaultTypeface);
            }

            displayTV.setBackgroundColor(getResources().getColor(2131034218));
            expressionTV.setBackgroundColor(getResources().getColor(2131034218));
            expressionTV.setTextColor(getResources().getColor(2131034220));
            memoryTV.setBackgroundColor(getResources().getColor(2131034218));
            memoryTV.setTextColor(getResources().getColor(2131034220));
            resultTV.setBackgroundColor(getResources().getColor(2131034218));

            delete.setBackgroundColor(getResources().getColor(2131034218));
            // A different delete icon from the Material themes, over the same display background.
            delete.setImageDrawable(getResources().getDrawable(2131165277));
            clear.setBackgroundDrawable(getResources().getDrawable(2131165310));
            clear.setTextColor(getResources().getColor(2131034324));

            headerText.setTextColor(getResources().getColor(2131034303));
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
            historyList.setDividerHeight(2);
            historyList.setBackgroundColor(getResources().getColor(2131034218));

            line.setBackgroundColor(getResources().getColor(2131034230));

            // Each colour follows one pattern: digits, decimal point and double zero on one
            // drawable; operators, plus, history buttons, memory keys, parentheses and sign on
            // another. applyPreferences2 holds the same pairs in its table.
            if (theme.equals("White")) {
                decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165288));
                zero.setBackgroundDrawable(getResources().getDrawable(2131165288));
                one.setBackgroundDrawable(getResources().getDrawable(2131165288));
                two.setBackgroundDrawable(getResources().getDrawable(2131165288));
                three.setBackgroundDrawable(getResources().getDrawable(2131165288));
                four.setBackgroundDrawable(getResources().getDrawable(2131165288));
                five.setBackgroundDrawable(getResources().getDrawable(2131165288));
                six.setBackgroundDrawable(getResources().getDrawable(2131165288));
                seven.setBackgroundDrawable(getResources().getDrawable(2131165288));
                eight.setBackgroundDrawable(getResources().getDrawable(2131165288));
                nine.setBackgroundDrawable(getResources().getDrawable(2131165288));
                percent.setBackgroundDrawable(getResources().getDrawable(2131165282));
                minus.setBackgroundDrawable(getResources().getDrawable(2131165282));
                multiply.setBackgroundDrawable(getResources().getDrawable(2131165282));
                divide.setBackgroundDrawable(getResources().getDrawable(2131165282));
                equal.setBackgroundDrawable(getResources().getDrawable(2131165282));
                plus.setBackgroundDrawable(getResources().getDrawable(2131165282));
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165282));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165282));

                if (memoryEnabled) {
                    memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165282));
                }

                if (keyLayout.equals("Stylish")) {
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165288));
                } else if (keyLayout.equals("Standard")) {
                    sign.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165282));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165288));
                }

            } else if (theme.equals("Blue")) {
                decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165285));
                zero.setBackgroundDrawable(getResources().getDrawable(2131165285));
                one.setBackgroundDrawable(getResources().getDrawable(2131165285));
                two.setBackgroundDrawable(getResources().getDrawable(2131165285));
                three.setBackgroundDrawable(getResources().getDrawable(2131165285));
                four.setBackgroundDrawable(getResources().getDrawable(2131165285));
                five.setBackgroundDrawable(getResources().getDrawable(2131165285));
                six.setBackgroundDrawable(getResources().getDrawable(2131165285));
                seven.setBackgroundDrawable(getResources().getDrawable(2131165285));
                eight.setBackgroundDrawable(getResources().getDrawable(2131165285));
                nine.setBackgroundDrawable(getResources().getDrawable(2131165285));
                percent.setBackgroundDrawable(getResources().getDrawable(2131165279));
                minus.setBackgroundDrawable(getResources().getDrawable(2131165279));
                multiply.setBackgroundDrawable(getResources().getDrawable(2131165279));
                divide.setBackgroundDrawable(getResources().getDrawable(2131165279));
                equal.setBackgroundDrawable(getResources().getDrawable(2131165279));
                plus.setBackgroundDrawable(getResources().getDrawable(2131165279));
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165279));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165279));

                if (memoryEnabled) {
                    memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165279));
                }

                if (keyLayout.equals("Stylish")) {
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165285));
                } else if (keyLayout.equals("Standard")) {
                    sign.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165279));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165285));
                }
            } else if (theme.equals("Green")) {
                decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165286));
                zero.setBackgroundDrawable(getResources().getDrawable(2131165286));
                one.setBackgroundDrawable(getResources().getDrawable(2131165286));
                two.setBackgroundDrawable(getResources().getDrawable(2131165286));
                three.setBackgroundDrawable(getResources().getDrawable(2131165286));
                four.setBackgroundDrawable(getResources().getDrawable(2131165286));
                five.setBackgroundDrawable(getResources().getDrawable(2131165286));
                six.setBackgroundDrawable(getResources().getDrawable(2131165286));
                seven.setBackgroundDrawable(getResources().getDrawable(2131165286));
                eight.setBackgroundDrawable(getResources().getDrawable(2131165286));
                nine.setBackgroundDrawable(getResources().getDrawable(2131165286));
                percent.setBackgroundDrawable(getResources().getDrawable(2131165280));
                minus.setBackgroundDrawable(getResources().getDrawable(2131165280));
                multiply.setBackgroundDrawable(getResources().getDrawable(2131165280));
                divide.setBackgroundDrawable(getResources().getDrawable(2131165280));
                equal.setBackgroundDrawable(getResources().getDrawable(2131165280));
                plus.setBackgroundDrawable(getResources().getDrawable(2131165280));
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165280));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165280));

                if (memoryEnabled) {
                    memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165280));
                }

                if (keyLayout.equals("Stylish")) {
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165286));
                } else if (keyLayout.equals("Standard")) {
                    sign.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165280));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165286));
                }
            } else if (theme.equals("Red")) {
                decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165287));
                zero.setBackgroundDrawable(getResources().getDrawable(2131165287));
                one.setBackgroundDrawable(getResources().getDrawable(2131165287));
                two.setBackgroundDrawable(getResources().getDrawable(2131165287));
                three.setBackgroundDrawable(getResources().getDrawable(2131165287));
                four.setBackgroundDrawable(getResources().getDrawable(2131165287));
                five.setBackgroundDrawable(getResources().getDrawable(2131165287));
                six.setBackgroundDrawable(getResources().getDrawable(2131165287));
                seven.setBackgroundDrawable(getResources().getDrawable(2131165287));
                eight.setBackgroundDrawable(getResources().getDrawable(2131165287));
                nine.setBackgroundDrawable(getResources().getDrawable(2131165287));
                percent.setBackgroundDrawable(getResources().getDrawable(2131165281));
                minus.setBackgroundDrawable(getResources().getDrawable(2131165281));
                multiply.setBackgroundDrawable(getResources().getDrawable(2131165281));
                divide.setBackgroundDrawable(getResources().getDrawable(2131165281));
                equal.setBackgroundDrawable(getResources().getDrawable(2131165281));
                plus.setBackgroundDrawable(getResources().getDrawable(2131165281));
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165281));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165281));

                if (memoryEnabled) {
                    memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165281));
                }

                if (keyLayout.equals("Stylish")) {
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165287));
                } else if (keyLayout.equals("Standard")) {
                    sign.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165281));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165287));
                }
            } else if (theme.equals("Yellow")) {
                decimalpoint.setBackgroundDrawable(getResources().getDrawable(2131165289));
                zero.setBackgroundDrawable(getResources().getDrawable(2131165289));
                one.setBackgroundDrawable(getResources().getDrawable(2131165289));
                two.setBackgroundDrawable(getResources().getDrawable(2131165289));
                three.setBackgroundDrawable(getResources().getDrawable(2131165289));
                four.setBackgroundDrawable(getResources().getDrawable(2131165289));
                five.setBackgroundDrawable(getResources().getDrawable(2131165289));
                six.setBackgroundDrawable(getResources().getDrawable(2131165289));
                seven.setBackgroundDrawable(getResources().getDrawable(2131165289));
                eight.setBackgroundDrawable(getResources().getDrawable(2131165289));
                nine.setBackgroundDrawable(getResources().getDrawable(2131165289));
                percent.setBackgroundDrawable(getResources().getDrawable(2131165283));
                minus.setBackgroundDrawable(getResources().getDrawable(2131165283));
                multiply.setBackgroundDrawable(getResources().getDrawable(2131165283));
                divide.setBackgroundDrawable(getResources().getDrawable(2131165283));
                equal.setBackgroundDrawable(getResources().getDrawable(2131165283));
                plus.setBackgroundDrawable(getResources().getDrawable(2131165283));
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165283));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165283));

                if (memoryEnabled) {
                    memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165283));
                }

                if (keyLayout.equals("Stylish")) {
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165289));
                } else if (keyLayout.equals("Standard")) {
                    sign.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    parentheses.setBackgroundDrawable(getResources().getDrawable(2131165283));
                    doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165289));
                }
            }
        }
    }

	/**
	 * Restyles the views already on screen after a setting changes, without setContentView or
	 * setTheme, so the key layout and window theme stay as they were; drawer row 3 recreates the
	 * activity instead for layout changes. It also converts the displayed numbers to the newly
	 * stored format. Unlike applyPreferences it colours the root, keypad and bottom layouts and
	 * resets visibility and padding, because the previous theme's values are still on the views.
	 */
	private void applyPreferences2() {
		
		//Retrieve stored variables.
		SharedPreferences memoryStore = getSharedPreferences("userInfo", MODE_PRIVATE);
		// The theme, layout and format are read fresh from the default preferences, which the menu
		// listeners commit before calling this method.
		SharedPreferences settingPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		String layout = settingPreferences.getString("keyLayout", "Stylish");
		String theme = settingPreferences.getString("theme", "Material Indigo");
		displayFormat = settingPreferences.getString("displayFormat","A");

		// Screen density, used to turn the 3 dp and 5 dp paddings into pixels.
		float density = getResources().getDisplayMetrics().density;
		//Initialize and assign views.
		TextView enteredTextView = (TextView) findViewById(2131230827);
		// Lookups use the same ids as applyPreferences, so renaming or moving a view in a layout
		// means changing both methods.
		TextView resultTextView = (TextView) findViewById(2131230831);
		TextView memoryText = (TextView) findViewById(2131230830);
		TextView infoText = (TextView) findViewById(2131230908);
		ImageButton menuButton = (ImageButton) findViewById(2131230791);
		Button highlightButton = (Button) findViewById(2131230936);
		Button decimal = (Button) findViewById(2131230817);
		Button zero = (Button) findViewById(2131231005);
		Button key1 = (Button) findViewById(2131230907);
		Button key2 = (Button) findViewById(2131230996);
		Button key3 = (Button) findViewById(2131230975);
		Button key4 = (Button) findViewById(2131230852);
		Button key5 = (Button) findViewById(2131230847);
		Button key6 = (Button) findViewById(2131230943);
		Button key7 = (Button) findViewById(2131230937);
		Button key8 = (Button) findViewById(2131230836);
		Button key9 = (Button) findViewById(2131230901);
		Button add = (Button) findViewById(2131230911);
		Button subtraction = (Button) findViewById(2131230898);
		Button multiply = (Button) findViewById(2131230977);
		Button divide = (Button) findViewById(2131230832);
		Button equalsButton = (Button) findViewById(2131230840);
		Button backspace = (Button) findViewById(2131230785);
		Button mc = (Button) findViewById(2131230802);
		Button mRecall = (Button) findViewById(2131230805);
		Button mMinus = (Button) findViewById(2131230803);
		Button mPlus = (Button) findViewById(2131230804);

		clearHistoryButton = (Button) findViewById(2131230800);
		historyToggleButton = (Button) findViewById(2131230801);
		historyList=(ListView) findViewById(2131230893);
		View histBottomLine = findViewById(2131230997);
		LinearLayout memoryLayout = (LinearLayout) findViewById(2131230889);
		View numpadLayout = findViewById(2131230867);
		TextView titleText = (TextView) findViewById(2131230988);
		// Shares its id with the history container that applyPreferences colours.
		LinearLayout mainLayout = (LinearLayout) findViewById(2131230892);
		
		//Strip the old number format, switch formats and format the displays again.
		String enteredValue = calculator.stripFormatting(enteredTextView.getText().toString());
		// Both texts are stripped while Calc still holds the old format, and only then is the
		// format switched; stripping afterwards would read the old text with the new separators.
		String resultValue = calculator.stripFormatting(resultTextView.getText().toString());
		calculator.setDisplayFormat(displayFormat);
		calculator.setSeparatorFormat(displayFormat);
		// Reformatted under the new code and written back to the same views.
		enteredTextView.setText(calculator.formatForDisplay(enteredValue));
		resultTextView.setText(calculator.formatForDisplay(resultValue));
		// The decimal key's label follows the new separator.
		decimal.setText(Calc.decimalSeparator);

		//Check for correct layout.
		Button standardOperatorKey=null, extraOperatorKey=null, extraDigitKey=null;
		// As in applyPreferences, Ergonomic leaves all three extra keys null.
		if(layout.equals("Stylish")) {
			extraOperatorKey = (Button) findViewById(2131230910);
			extraDigitKey = (Button) findViewById(2131230834);
		}else if(layout.equals("Standard")) {
			standardOperatorKey = (Button) findViewById(2131230942);
			extraOperatorKey = (Button) findViewById(2131230910);
			extraDigitKey = (Button) findViewById(2131230834);
		}
		
		//Set margins, sizing, and visibility of buttons.
		if(memoryEnabled) {
			// Same visibility and weight rules as applyPreferences, reapplied because row 2 can
			// turn memory on or off without recreating the activity.
			memoryLayout.setVisibility(View.VISIBLE);
			memoryValue = memoryStore.getString("memoryStored", null);
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				//Scale buttons and main LinearLayout appropriately.
				LinearLayout.LayoutParams displayLayoutParams = (LinearLayout.LayoutParams) numpadLayout.getLayoutParams();
				displayLayoutParams.weight=.88f;
				
				//Check if memoryValue is null and update memory text view and button sizing appropriately.
				LinearLayout.LayoutParams enteredTextParams = (LinearLayout.LayoutParams) enteredTextView.getLayoutParams();
				if(memoryValue==null) {
					memoryText.setVisibility(View.GONE);
					enteredTextParams.weight=.6f;
				}else {
					memoryText.setVisibility(View.VISIBLE);
					enteredTextParams.weight=.75f;
					
					//Format and apply memory display.
					DecimalFormat def = new DecimalFormat("#,###.############");
					// Same formatting as applyPreferences: grouping plus up to twelve fraction
					// digits, then formatForDisplay under the code just set, which may differ from
					// the one used at startup.
					String memoryDis = "M "+calculator.formatForDisplay(def.format(Double.parseDouble(memoryValue)));
					memoryText.setText(memoryDis);
				}
			}
			else {	
				if(memoryValue==null) {
					memoryText.setVisibility(View.GONE);
				}else {
					memoryText.setVisibility(View.VISIBLE);
					//Format and apply memory display.
					DecimalFormat def = new DecimalFormat("#,###.############");
					String memoryDis = "M "+calculator.formatForDisplay(def.format(Double.parseDouble(memoryValue)));
					memoryText.setText(memoryDis);
				}
			}
		}else {
			// Turning memory off hides both the row and the text; in portrait the keypad block
			// takes weight 1 again.
			memoryLayout.setVisibility(View.GONE);
			memoryText.setVisibility(View.GONE);
			
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				//Scale buttons and main LinearLayout appropriately.
				LinearLayout.LayoutParams displayLayoutParams = (LinearLayout.LayoutParams) numpadLayout.getLayoutParams();
				displayLayoutParams.weight=1;
				LinearLayout.LayoutParams enteredTextParams = (LinearLayout.LayoutParams) enteredTextView.getLayoutParams();
				enteredTextParams.weight=.6f;
			}
		}

		//Apply theme.
		if(theme.equals("Material Indigo")||theme.equals("Material Red")||theme.equals("Material Green")||theme.equals("Material Amber")||theme.equals("Material Pink")||theme.equals("Material Brown")) {
			
			//Set fonts.
			enteredTextView.setTypeface(customTypeface);
			resultTextView.setTypeface(customTypeface);
			memoryText.setTypeface(customTypeface);
			infoText.setTypeface(customTypeface);
			decimal.setTypeface(customTypeface);
			zero.setTypeface(customTypeface);
			key1.setTypeface(customTypeface);
			key2.setTypeface(customTypeface);
			key3.setTypeface(customTypeface);
			key4.setTypeface(customTypeface);
			key5.setTypeface(customTypeface);
			key6.setTypeface(customTypeface);
			key7.setTypeface(customTypeface);
			key8.setTypeface(customTypeface);
			key9.setTypeface(customTypeface);
			add.setTypeface(customTypeface);
			subtraction.setTypeface(customTypeface);
			multiply.setTypeface(customTypeface);
			divide.setTypeface(customTypeface);
			equalsButton.setTypeface(customTypeface);
			backspace.setTypeface(customTypeface);
			clearHistoryButton.setTypeface(customTypeface);
			historyToggleButton.setTypeface(customTypeface);
			titleText.setTypeface(customTypeface);
			if(memoryEnabled) {
				mc.setTypeface(customTypeface);
				mRecall.setTypeface(customTypeface);
				mMinus.setTypeface(customTypeface);
				mPlus.setTypeface(customTypeface);
			}
			
			//Main text fields and top area.
			enteredTextView.setBackgroundColor(getResources().getColor(2131034218));
			// Unlike applyPreferences, every display text also gets a text colour, so the colours
			// left by Black are replaced.
			enteredTextView.setTextColor(getResources().getColor(2131034220));
			resultTextView.setBackgroundColor(getResources().getColor(2131034218));
			resultTextView.setTextColor(getResources().getColor(2131034220));
			memoryText.setBackgroundColor(getResources().getColor(2131034218));
			memoryText.setTextColor(getResources().getColor(2131034220));
			infoText.setBackgroundColor(getResources().getColor(2131034218));
			infoText.setTextColor(getResources().getColor(2131034220));
			
			menuButton.setBackgroundColor(getResources().getColor(2131034218));
			menuButton.setImageDrawable(getResources().getDrawable(2131165276));
			
			highlightButton.setBackgroundDrawable(getResources().getDrawable(2131165310));
			highlightButton.setTextColor(getResources().getColor(2131034324));
			titleText.setTextColor(getResources().getColor(2131034303));
			
			historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
			historyList.setDividerHeight(2);
			historyList.setBackgroundColor(getResources().getColor(2131034218));
			histBottomLine.setBackgroundColor(getResources().getColor(2131034230));
			
			decimal.setBackgroundDrawable(getResources().getDrawable(2131165308));
			zero.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key1.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key2.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key3.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key4.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key5.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key6.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key7.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key8.setBackgroundDrawable(getResources().getDrawable(2131165308));
			key9.setBackgroundDrawable(getResources().getDrawable(2131165308));
			
			// Digit text colours are set explicitly because Black gives digits a different text
			// colour that must be overwritten.
			decimal.setTextColor(getResources().getColor(2131034332));
			zero.setTextColor(getResources().getColor(2131034332));
			key1.setTextColor(getResources().getColor(2131034332));
			key2.setTextColor(getResources().getColor(2131034332));
			key3.setTextColor(getResources().getColor(2131034332));
			key4.setTextColor(getResources().getColor(2131034332));
			key5.setTextColor(getResources().getColor(2131034332));
			key6.setTextColor(getResources().getColor(2131034332));
			key7.setTextColor(getResources().getColor(2131034332));
			key8.setTextColor(getResources().getColor(2131034332));
			key9.setTextColor(getResources().getColor(2131034332));
			
			add.setTextColor(getResources().getColor(2131034283));
			subtraction.setTextColor(getResources().getColor(2131034283));
			multiply.setTextColor(getResources().getColor(2131034283));
			divide.setTextColor(getResources().getColor(2131034283));
			equalsButton.setTextColor(getResources().getColor(2131034283));
			backspace.setTextColor(getResources().getColor(2131034283));
			
			// Layout backgrounds go back to the display colour; Black and the coloured themes
			// paint these layouts their own colour, so switching between them needs both sides.
			rootLayout.setBackgroundColor(getResources().getColor(2131034218));
			mainLayout.setBackgroundColor(getResources().getColor(2131034218));
			numpadLayout.setBackgroundColor(getResources().getColor(2131034218));
			keypadLayout.setBackgroundColor(getResources().getColor(2131034218));
			// bottomLayout is coloured only in portrait, matching resizeLayouts, which sizes it
			// only there.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(2131034218));
			}
			// The history list gets the adapter built in onResume again.
			historyList.setAdapter(historyAdapter);
			
			clearHistoryButton.setTextColor(getResources().getColor(2131034283));
			historyToggleButton.setTextColor(getResources().getColor(2131034283));
			
			if(memoryEnabled) {
				memoryLayout.setBackgroundColor(getResources().getColor(2131034218));
				memoryLayout.setPadding(0, memoryLayout.getPaddingTop(), 0, memoryLayout.getPaddingBottom());
				mc.setTextColor(getResources().getColor(2131034283));
				mRecall.setTextColor(getResources().getColor(2131034283));
				mMinus.setTextColor(getResources().getColor(2131034283));
				mPlus.setTextColor(getResources().getColor(2131034283));
			}
			
			if(layout.equals("Stylish")) {
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(2131165308));
				extraDigitKey.setTextColor(getResources().getColor(2131034332));
				extraOperatorKey.setTextColor(getResources().getColor(2131034283));
				extraDigitKey.setTypeface(customTypeface);
				extraOperatorKey.setTypeface(customTypeface);
			}else if(layout.equals("Standard")) {
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(2131165308));
				extraDigitKey.setTextColor(getResources().getColor(2131034332));
				standardOperatorKey.setTextColor(getResources().getColor(2131034283));
				extraOperatorKey.setTextColor(getResources().getColor(2131034283));
				standardOperatorKey.setTypeface(customTypeface);
				extraDigitKey.setTypeface(customTypeface);
				extraOperatorKey.setTypeface(customTypeface);
			}
			
			// Material themes zero the side and bottom padding that Black and the coloured themes
			// add.
			numpadLayout.setPadding(0, numpadLayout.getPaddingTop(), 0, 0);
			
			//Drawables of the chosen material color: history buttons, operator keys and accent keys.
			int historyButtonBackground, operatorBackground, accentBackground;
			// The history-button, operator and accent drawables for each Material colour;
			// applyPreferences sets the same drawables per colour in its longer branches.
			if(theme.equals("Material Indigo")) {
				historyButtonBackground = 2131165300;
				operatorBackground = 2131165299;
				accentBackground = 2131165301;
			}else if(theme.equals("Material Red")) {
				historyButtonBackground = 2131165306;
				operatorBackground = 2131165305;
				accentBackground = 2131165307;
			}else if(theme.equals("Material Green")) {
				historyButtonBackground = 2131165297;
				operatorBackground = 2131165296;
				accentBackground = 2131165298;
			}else if(theme.equals("Material Amber")) {
				historyButtonBackground = 2131165291;
				operatorBackground = 2131165290;
				accentBackground = 2131165292;
			}else if(theme.equals("Material Pink")) {
				historyButtonBackground = 2131165303;
				operatorBackground = 2131165302;
				accentBackground = 2131165304;
			}else if(theme.equals("Material Brown")) {
				historyButtonBackground = 2131165294;
				operatorBackground = 2131165293;
				accentBackground = 2131165295;
			}else {
				// The outer check already limits the theme to these six names; this else gives
				// Java's definite-assignment rule a path that leaves the three locals unset.
				return;
			}
			
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(historyButtonBackground));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(historyButtonBackground));
			
			// Portrait gives the accent to this key; landscape gives it the operator drawable,
			// shows the extra view and hides the history line, which the Black and coloured
			// branches set back.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				backspace.setBackgroundDrawable(getResources().getDrawable(accentBackground));
			}else {
				backspace.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				findViewById(2131230829).setVisibility(View.VISIBLE);
				histBottomLine.setVisibility(View.INVISIBLE);
			}
			
			// Operator drawables follow the same split by key layout as in applyPreferences.
			if(layout.equals("Stylish")||layout.equals("Standard")) {
				add.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				subtraction.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				multiply.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				divide.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				equalsButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				extraOperatorKey.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				if(layout.equals("Standard")) {
					standardOperatorKey.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				}
			}else if(layout.equals("Ergonomic")) {
				add.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				subtraction.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				multiply.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				divide.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				equalsButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			}
			
			// Memory clear takes the accent in both orientations; the other three take the
			// operator drawable in portrait and the accent in landscape.
			if(memoryEnabled) {
				mc.setBackgroundDrawable(getResources().getDrawable(accentBackground));
				if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
					mRecall.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
					mMinus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
					mPlus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				}else {
					mRecall.setBackgroundDrawable(getResources().getDrawable(accentBackground));
					mMinus.setBackgroundDrawable(getResources().getDrawable(accentBackground));
					mPlus.setBackgroundDrawable(getResources().getDrawable(accentBackground));
				}
			}
		
		}else if(theme.equals("Black")){
			// Get the screen's density scale
			int paddingTwoAmount = (int) (3 * density + 0.5f);
			// 3 dp and 5 dp rounded to the nearest pixel: at density 2.625, 3 × 2.625 + 0.5 =
			// 8.375 gives 8 px, and 5 × 2.625 + 0.5 = 13.625 gives 13 px.
			int paddingFiveAmount = (int) (5 * density + 0.5f);
			
			enteredTextView.setTypeface(blackFont);
			resultTextView.setTypeface(blackFont);
			memoryText.setTypeface(blackFont);
			infoText.setTypeface(blackFont);
			decimal.setTypeface(blackFont);
			zero.setTypeface(blackFont);
			key1.setTypeface(blackFont);
			key2.setTypeface(blackFont);
			key3.setTypeface(blackFont);
			key4.setTypeface(blackFont);
			key5.setTypeface(blackFont);
			key6.setTypeface(blackFont);
			key7.setTypeface(blackFont);
			key8.setTypeface(blackFont);
			key9.setTypeface(blackFont);
			add.setTypeface(blackFont);
			subtraction.setTypeface(blackFont);
			multiply.setTypeface(blackFont);
			divide.setTypeface(blackFont);
			equalsButton.setTypeface(blackFont);
			backspace.setTypeface(blackFont);
			clearHistoryButton.setTypeface(blackFont);
			historyToggleButton.setTypeface(blackFont);
			titleText.setTypeface(blackFont);
			if(memoryEnabled) {
				mc.setTypeface(blackFont);
				mRecall.setTypeface(blackFont);
				mMinus.setTypeface(blackFont);
				mPlus.setTypeface(blackFont);
			}
			
			// Black display colours for all four texts, replacing whatever the previous theme set.
			enteredTextView.setBackgroundColor(getResources().getColor(2131034217));
			enteredTextView.setTextColor(getResources().getColor(2131034219));
			resultTextView.setBackgroundColor(getResources().getColor(2131034217));
			resultTextView.setTextColor(getResources().getColor(2131034219));
			memoryText.setBackgroundColor(getResources().getColor(2131034217));
			memoryText.setTextColor(getResources().getColor(2131034219));
			infoText.setBackgroundColor(getResources().getColor(2131034217));
			infoText.setTextColor(getResources().getColor(2131034219));
			menuButton.setBackgroundColor(getResources().getColor(2131034217));
			menuButton.setImageDrawable(getResources().getDrawable(2131165275));
			
			highlightButton.setBackgroundDrawable(getResources().getDrawable(2131165309));
			highlightButton.setTextColor(getResources().getColor(2131034323));
			
			decimal.setBackgroundDrawable(getResources().getDrawable(2131165284));
			zero.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key1.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key2.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key3.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key4.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key5.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key6.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key7.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key8.setBackgroundDrawable(getResources().getDrawable(2131165284));
			key9.setBackgroundDrawable(getResources().getDrawable(2131165284));
			add.setBackgroundDrawable(getResources().getDrawable(2131165278));
			subtraction.setBackgroundDrawable(getResources().getDrawable(2131165278));
			multiply.setBackgroundDrawable(getResources().getDrawable(2131165278));
			divide.setBackgroundDrawable(getResources().getDrawable(2131165278));
			equalsButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
			backspace.setBackgroundDrawable(getResources().getDrawable(2131165278));
			
			// Black gives digits and operators one shared text colour.
			decimal.setTextColor(getResources().getColor(2131034331));
			zero.setTextColor(getResources().getColor(2131034331));
			key1.setTextColor(getResources().getColor(2131034331));
			key2.setTextColor(getResources().getColor(2131034331));
			key3.setTextColor(getResources().getColor(2131034331));
			key4.setTextColor(getResources().getColor(2131034331));
			key5.setTextColor(getResources().getColor(2131034331));
			key6.setTextColor(getResources().getColor(2131034331));
			key7.setTextColor(getResources().getColor(2131034331));
			key8.setTextColor(getResources().getColor(2131034331));
			key9.setTextColor(getResources().getColor(2131034331));
			add.setTextColor(getResources().getColor(2131034331));
			subtraction.setTextColor(getResources().getColor(2131034331));
			multiply.setTextColor(getResources().getColor(2131034331));
			divide.setTextColor(getResources().getColor(2131034331));
			equalsButton.setTextColor(getResources().getColor(2131034331));
			backspace.setTextColor(getResources().getColor(2131034331));
			
			//Set footer areas.
			rootLayout.setBackgroundColor(getResources().getColor(2131034139));
			// Black paints the layouts behind the keys with a colour of its own.
			mainLayout.setBackgroundColor(getResources().getColor(2131034139));
			numpadLayout.setBackgroundColor(getResources().getColor(2131034139));
			keypadLayout.setBackgroundColor(getResources().getColor(2131034139));
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(2131034139));
			}else {
				// Landscape hides the extra view and shows the history line, reversing what the
				// Material branch does.
				findViewById(2131230829).setVisibility(View.INVISIBLE);
				histBottomLine.setVisibility(View.VISIBLE);
			}
			historyList.setAdapter(historyAdapter);
			
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
			clearHistoryButton.setTextColor(getResources().getColor(2131034331));
			historyToggleButton.setTextColor(getResources().getColor(2131034331));
			titleText.setTextColor(getResources().getColor(2131034302));
			
			// A 3 px history divider, as applyPreferences uses for Black.
			historyList.setDivider(new ColorDrawable(getResources().getColor(2131034227)));
			historyList.setDividerHeight(3);
			historyList.setBackgroundColor(getResources().getColor(2131034217));
			histBottomLine.setBackgroundColor(getResources().getColor(2131034229));
			
			if(memoryEnabled) {
				memoryLayout.setBackgroundColor(getResources().getColor(2131034139));
				mc.setBackgroundDrawable(getResources().getDrawable(2131165278));
				mRecall.setBackgroundDrawable(getResources().getDrawable(2131165278));
				mMinus.setBackgroundDrawable(getResources().getDrawable(2131165278));
				mPlus.setBackgroundDrawable(getResources().getDrawable(2131165278));
				mc.setTextColor(getResources().getColor(2131034331));
				mRecall.setTextColor(getResources().getColor(2131034331));
				mMinus.setTextColor(getResources().getColor(2131034331));
				mPlus.setTextColor(getResources().getColor(2131034331));
				
				if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
					// Portrait adds 3 dp of side padding to the memory row, keeping its top and
					// bottom.
					int pTop = memoryLayout.getPaddingTop(), pBottom = memoryLayout.getPaddingBottom();
					memoryLayout.setPadding(paddingTwoAmount, pTop, paddingTwoAmount, pBottom);
				}
			}
			
			// The extra keys take Black's operator and digit drawables and its text colour.
			if(layout.equals("Stylish")) {
				extraOperatorKey.setBackgroundDrawable(getResources().getDrawable(2131165278));
				extraOperatorKey.setTextColor(getResources().getColor(2131034331));
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(2131165284));
				extraDigitKey.setTextColor(getResources().getColor(2131034331));
				extraDigitKey.setTypeface(blackFont);
				extraOperatorKey.setTypeface(blackFont);
			}else if(layout.equals("Standard")) {
				standardOperatorKey.setBackgroundDrawable(getResources().getDrawable(2131165278));
				standardOperatorKey.setTextColor(getResources().getColor(2131034331));
				extraOperatorKey.setBackgroundDrawable(getResources().getDrawable(2131165278));
				extraOperatorKey.setTextColor(getResources().getColor(2131034331));
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(2131165284));
				extraDigitKey.setTextColor(getResources().getColor(2131034331));
				standardOperatorKey.setTypeface(blackFont);
				extraDigitKey.setTypeface(blackFont);
				extraOperatorKey.setTypeface(blackFont);
			}
			
			//Set padding after styling.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				// Keypad padding is applied after the styling: 3 dp on the sides, with 5 dp at the
				// bottom in portrait and 3 dp in landscape.
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingFiveAmount);
			}else {
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingTwoAmount);
			}
		}else {
			// Get the screen's density scale
			int paddingTwoAmount = (int) (3 * density + 0.5f);
			int paddingFiveAmount = (int) (5 * density + 0.5f);
					
			//Set fonts.
			enteredTextView.setTypeface(defaultTypeface);
			// Coloured themes and any unrecognised name: fonts, text colours and display colours
			// first; drawables and layout colours come from the table further down, which ends the
			// method early for an unknown name.
			resultTextView.setTypeface(defaultTypeface);
			memoryText.setTypeface(defaultTypeface);
			infoText.setTypeface(defaultTypeface);
			decimal.setTypeface(defaultTypeface);
			zero.setTypeface(defaultTypeface);
			key1.setTypeface(defaultTypeface);
			key2.setTypeface(defaultTypeface);
			key3.setTypeface(defaultTypeface);
			key4.setTypeface(defaultTypeface);
			key5.setTypeface(defaultTypeface);
			key6.setTypeface(defaultTypeface);
			key7.setTypeface(defaultTypeface);
			key8.setTypeface(defaultTypeface);
			key9.setTypeface(defaultTypeface);
			add.setTypeface(defaultTypeface);
			subtraction.setTypeface(defaultTypeface);
			multiply.setTypeface(defaultTypeface);
			divide.setTypeface(defaultTypeface);
			equalsButton.setTypeface(defaultTypeface);
			backspace.setTypeface(defaultTypeface);
			clearHistoryButton.setTypeface(defaultTypeface);
			historyToggleButton.setTypeface(defaultTypeface);
			titleText.setTypeface(defaultTypeface);
			
			decimal.setTextColor(getResources().getColor(2131034332));
			zero.setTextColor(getResources().getColor(2131034332));
			key1.setTextColor(getResources().getColor(2131034332));
			key2.setTextColor(getResources().getColor(2131034332));
			key3.setTextColor(getResources().getColor(2131034332));
			key4.setTextColor(getResources().getColor(2131034332));
			key5.setTextColor(getResources().getColor(2131034332));
			key6.setTextColor(getResources().getColor(2131034332));
			key7.setTextColor(getResources().getColor(2131034332));
			key8.setTextColor(getResources().getColor(2131034332));
			key9.setTextColor(getResources().getColor(2131034332));
			add.setTextColor(getResources().getColor(2131034332));
			subtraction.setTextColor(getResources().getColor(2131034332));
			multiply.setTextColor(getResources().getColor(2131034332));
			divide.setTextColor(getResources().getColor(2131034332));
			equalsButton.setTextColor(getResources().getColor(2131034332));
			backspace.setTextColor(getResources().getColor(2131034332));
			clearHistoryButton.setTextColor(getResources().getColor(2131034332));
			historyToggleButton.setTextColor(getResources().getColor(2131034332));
			
			// Memory keys get the default font and key text colour only while memory is enabled.
			if(memoryEnabled) {
				mc.setTypeface(defaultTypeface);
				mRecall.setTypeface(defaultTypeface);
				mMinus.setTypeface(defaultTypeface);
				mPlus.setTypeface(defaultTypeface);
				mc.setTextColor(getResources().getColor(2131034332));
				mRecall.setTextColor(getResources().getColor(2131034332));
				mMinus.setTextColor(getResources().getColor(2131034332));
				mPlus.setTextColor(getResources().getColor(2131034332));
				if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
					int pTop = memoryLayout.getPaddingTop(), pBottom = memoryLayout.getPaddingBottom();
					memoryLayout.setPadding(paddingTwoAmount, pTop, paddingTwoAmount, pBottom);
				}
			}
			
			if(layout.equals("Stylish")) {
				extraDigitKey.setTypeface(defaultTypeface);
				extraOperatorKey.setTypeface(defaultTypeface);
				extraDigitKey.setTextColor(getResources().getColor(2131034332));
				extraOperatorKey.setTextColor(getResources().getColor(2131034332));
			}else if(layout.equals("Standard")) {
				standardOperatorKey.setTypeface(defaultTypeface);
				extraDigitKey.setTypeface(defaultTypeface);
				extraOperatorKey.setTypeface(defaultTypeface);
				standardOperatorKey.setTextColor(getResources().getColor(2131034332));
				extraDigitKey.setTextColor(getResources().getColor(2131034332));
				extraOperatorKey.setTextColor(getResources().getColor(2131034332));
			}
			
			// Light display colours shared with the Material themes.
			enteredTextView.setBackgroundColor(getResources().getColor(2131034218));
			enteredTextView.setTextColor(getResources().getColor(2131034220));
			resultTextView.setBackgroundColor(getResources().getColor(2131034218));
			resultTextView.setTextColor(getResources().getColor(2131034220));
			memoryText.setBackgroundColor(getResources().getColor(2131034218));
			memoryText.setTextColor(getResources().getColor(2131034220));
			infoText.setBackgroundColor(getResources().getColor(2131034218));
			infoText.setTextColor(getResources().getColor(2131034220));
			
			menuButton.setBackgroundColor(getResources().getColor(2131034218));
			menuButton.setImageDrawable(getResources().getDrawable(2131165277));
			
			highlightButton.setBackgroundDrawable(getResources().getDrawable(2131165310));
			highlightButton.setTextColor(getResources().getColor(2131034324));
			titleText.setTextColor(getResources().getColor(2131034303));
			
			historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
			historyList.setDividerHeight(2);
			historyList.setBackgroundColor(getResources().getColor(2131034218));
			histBottomLine.setBackgroundColor(getResources().getColor(2131034230));
			
			// Same keypad padding as the Black branch.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingFiveAmount);
			}else {
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingTwoAmount);
			}
			
			//Drawables and background color of the chosen color theme.
			int keyBackground, operatorBackground, themeColor;
			// For each colour: a key drawable, an operator drawable and a layout colour; the first
			// two match the pairs applyPreferences uses for that colour.
			if(theme.equals("White")) {
				keyBackground = 2131165288;
				operatorBackground = 2131165282;
				themeColor = 2131034147;
			}else if(theme.equals("Blue")) {
				keyBackground = 2131165285;
				operatorBackground = 2131165279;
				themeColor = 2131034140;
			}else if(theme.equals("Green")) {
				keyBackground = 2131165286;
				operatorBackground = 2131165280;
				themeColor = 2131034143;
			}else if(theme.equals("Red")) {
				keyBackground = 2131165287;
				operatorBackground = 2131165281;
				themeColor = 2131034146;
			}else if(theme.equals("Yellow")) {
				keyBackground = 2131165289;
				operatorBackground = 2131165283;
				themeColor = 2131034148;
			}else {
				// An unrecognised theme stops here, after fonts, text colours and padding but
				// before any drawable or layout colour.
				return;
			}
			
			decimal.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			zero.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key1.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key2.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key3.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key4.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key5.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key6.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key7.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key8.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			key9.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			add.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			subtraction.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			multiply.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			divide.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			equalsButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			backspace.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			
			//Set footer areas.
			rootLayout.setBackgroundColor(getResources().getColor(themeColor));
			// Layout backgrounds take the theme's own colour.
			mainLayout.setBackgroundColor(getResources().getColor(themeColor));
			numpadLayout.setBackgroundColor(getResources().getColor(themeColor));
			keypadLayout.setBackgroundColor(getResources().getColor(themeColor));
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(themeColor));
			}else {
				// Landscape resets the extra view and history line the same way the Black branch
				// does.
				findViewById(2131230829).setVisibility(View.INVISIBLE);
				histBottomLine.setVisibility(View.VISIBLE);
			}
			historyList.setAdapter(historyAdapter);
			
			// History buttons share the operator drawable.
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			
			if(memoryEnabled) {
				memoryLayout.setBackgroundColor(getResources().getColor(themeColor));
				mc.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mRecall.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mMinus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mPlus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			}
			
			if(layout.equals("Stylish")) {
				extraOperatorKey.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			}else if(layout.equals("Standard")) {
				standardOperatorKey.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				extraOperatorKey.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				extraDigitKey.setBackgroundDrawable(getResources().getDrawable(keyBackground));
			}
		}
	}

	/**
	 * Runs the action for drawer row position. Rows 1 and 2 toggle a setting in place and leave
	 * the drawer open; rows 3 to 5 open a single-choice dialog whose listener commits the choice;
	 * row 7 opens a share dialog; rows 8 to 11 start mail or store intents; row 12 opens About for
	 * a result; any other row only closes the drawer.
	 */
	private void handleMenuAction(int position){

		//The toggle items (1 and 2) leave the navigation drawer as it is.
		if(position !=1 && position != 2)
		drawerLayout.closeDrawer(navigationList);

		//Get the preferences. Then put them in a blank editor and
		//finally commit the results when finished.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Captured by the dialog listeners below, which put the picked value into it and commit
		// later, when the user makes a choice.
		SharedPreferences.Editor editor = preferences.edit();

		AlertDialog.Builder builder;
		// The variable is reassigned further down as a default for other lookups; row 5 even sets
		// it to the format code A.
		String defaultTheme = "Material Indigo";

		//Retrieve the current theme and set it for the alertdialog.
		String currentTheme = preferences.getString("theme", defaultTheme);
		// The dialog style follows the theme colour: Indigo, Black, White, Blue and unknown names
		// share one style, and each other colour pairs a Material theme with its plain
		// counterpart.
		if (currentTheme.equals("Material Indigo") || currentTheme.equals("Black") || currentTheme.equals("White") || currentTheme.equals("Blue"))
			builder = new AlertDialog.Builder(this, 2131558786);
		else if (currentTheme.equals("Material Red") || currentTheme.equals("Red"))
			builder = new AlertDialog.Builder(this, 2131558788);
		else if (currentTheme.equals("Material Green") || currentTheme.equals("Green"))
			builder = new AlertDialog.Builder(this, 2131558785);
		else if (currentTheme.equals("Material Amber") || currentTheme.equals("Yellow"))
			builder = new AlertDialog.Builder(this, 2131558783);
		else if (currentTheme.equals("Material Pink"))
			builder = new AlertDialog.Builder(this, 2131558787);
		else if (currentTheme.equals("Material Brown"))
			builder = new AlertDialog.Builder(this, 2131558784);
		else
			builder = new AlertDialog.Builder(this, 2131558786);

		//Everytime an alert is made the user can just close it like this.
		builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener(){
			// Cancel only needs to exist; AlertDialog dismisses itself when one of its buttons is
			// pressed.
			public void onClick(DialogInterface dialog, int position){
			}
		});

		switch (position){

		//Upon selecting a navigation drawer item.

		//Vibrate
		case 1:

			// Turning vibration on gives a 19 ms buzz as feedback; turning it off stays silent.
			if (vibrationEnabled){
				editor.putBoolean("vibration", false);
				vibrationEnabled = false;
			}
			else{
				editor.putBoolean("vibration", true);
				vibrationEnabled = true;
				((android.os.Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(19);
			}
			// commit() writes synchronously before the drawer rows are redrawn.
			editor.commit();
			// Redraws the drawer rows after the change.
			navigationAdapter.notifyDataSetChanged();
			break;

			//Memory
		case 2:
			//If memory is enabled, disable it. Same with if it isn't.
			//This is an ON/OFF type toggle.
			if (memoryEnabled){
				editor.putBoolean("memory", false);
				memoryEnabled = false;
			}
			else{
				editor.putBoolean("memory", true);
				memoryEnabled = true;
			}
			editor.commit();
			navigationAdapter.notifyDataSetChanged();
			
			// Shows or hides the memory row and text without recreating; applyPreferences2 reads
			// memoryEnabled, which was set just above.
			applyPreferences2();
			break;

			//Layout
		case 3:
			// Labels for items 0, 1 and 2; the listener maps those indexes to Standard, Stylish
			// and Ergonomic in that order, so the label order must match.
			CharSequence[] layoutStyles = {getString(2131492964), getString(2131492965), getString(2131492963)};

			String keyLayout = preferences.getString("keyLayout", "Stylish");
			// An unrecognised stored layout preselects item 1, Stylish.
			int defaultChecked = 1;

			if (keyLayout.equals("Standard"))
				defaultChecked = 0;
			else if (keyLayout.equals("Stylish"))
				defaultChecked = 1;
			else if (keyLayout.equals("Ergonomic"))
				defaultChecked = 2;

			builder.setTitle(getString(2131492962));
			builder.setSingleChoiceItems(layoutStyles, defaultChecked, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int position){
					switch (position){
					case 0:
						editor.putString("keyLayout", "Standard");
						break;
					case 1:
						editor.putString("keyLayout", "Stylish");
						break;
					case 2:
						editor.putString("keyLayout", "Ergonomic");
						break;
					default:
						editor.putString("keyLayout", "Stylish");
						break;
					}
					// A new key layout needs a new content view, which applyPreferences2 does not
					// set, so the activity is recreated; the static settings, history and
					// measurements carry into the new instance.
					editor.commit();
					recreate();
					// Dismissed through the field, which holds this dialog because it was assigned
					// before show().
					alertDialog.dismiss();
				}
			});

			// Assigned before show() so the listener and the divider tint after the switch reach
			// this dialog.
			alertDialog = builder.create();
			alertDialog.show();
			break;

			//Themes
		case 4:
			// These twelve labels are in the same order as the checkedTheme checks and the listener
			// cases 0 to 11. An unknown stored theme checks item 0.
			CharSequence[] themes = {getString(2131493019), getString(2131493021), getString(2131493018), getString(2131493016), getString(2131493020), getString(2131493017), getString(2131493013), getString(2131493023), getString(2131493014), getString(2131493015), getString(2131493022), getString(2131493024)};

			defaultTheme = "Material Indigo";

			String theme = preferences.getString("theme", defaultTheme);
			int checkedTheme = 0;

			if (theme.equals("Material Indigo"))
				checkedTheme = 0;
			else if (theme.equals("Material Red"))
				checkedTheme = 1;
			else if (theme.equals("Material Green"))
				checkedTheme = 2;
			else if (theme.equals("Material Amber"))
				checkedTheme = 3;
			else if (theme.equals("Material Pink"))
				checkedTheme = 4;
			else if (theme.equals("Material Brown"))
				checkedTheme = 5;
			else if (theme.equals("Black"))
				checkedTheme = 6;
			else if (theme.equals("White"))
				checkedTheme = 7;
			else if (theme.equals("Blue"))
				checkedTheme = 8;
			else if (theme.equals("Green"))
				checkedTheme = 9;
			else if (theme.equals("Red"))
				checkedTheme = 10;
			else if (theme.equals("Yellow"))
				checkedTheme = 11;

			builder.setTitle(getString(2131493012));
			builder.setSingleChoiceItems(themes, checkedTheme, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int position){
					switch (position){
					case 0:
						editor.putString("theme", "Material Indigo");
						break;
					case 1:
						editor.putString("theme", "Material Red");
						break;
					case 2:
						editor.putString("theme", "Material Green");
						break;
					case 3:
						editor.putString("theme", "Material Amber");
						break;
					case 4:
						editor.putString("theme", "Material Pink");
						break;
					case 5:
						editor.putString("theme", "Material Brown");
						break;
					case 6:
						editor.putString("theme", "Black");
						break;
					case 7:
						editor.putString("theme", "White");
						break;
					case 8:
						editor.putString("theme", "Blue");
						break;
					case 9:
						editor.putString("theme", "Green");
						break;
					case 10:
						editor.putString("theme", "Red");
						break;
					case 11:
						editor.putString("theme", "Yellow");
						break;
					default:
						editor.putString("theme", "Material Indigo");
						break;
					}
					editor.commit();
					// Commit runs first because applyPreferences2 reads the theme back from the
					// preferences. Only colours, fonts and drawables change; the window theme
					// given to setTheme stays until the screen is rebuilt.
					applyPreferences2();
					alertDialog.dismiss();
					navigationAdapter.notifyDataSetChanged();
				}
			});

			alertDialog = builder.create();
			alertDialog.show();
			break;

			//Display format
		case 5:
			CharSequence[] formatChoices = {getString(2131492934), getString(2131492935), getString(2131492936), getString(2131492937)};

			// defaultTheme now doubles as the format default.
			defaultTheme = "A";

			String format = preferences.getString("displayFormat", defaultTheme);
			// An unrecognised stored code preselects item 0, format A.
			int checkedFormat = 0;

			if (format.equals("A"))
				checkedFormat = 0;
			else if (format.equals("B"))
				checkedFormat = 1;
			else if (format.equals("C"))
				checkedFormat = 2;
			else if (format.equals("D"))
				checkedFormat = 3;

			builder.setTitle(getString(2131492933));
			builder.setSingleChoiceItems(formatChoices, checkedFormat, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int position){
					switch (position){
					case 0:
						editor.putString("displayFormat", "A");
						break;
					case 1:
						editor.putString("displayFormat", "B");
						break;
					case 2:
						editor.putString("displayFormat", "C");
						break;
					case 3:
						editor.putString("displayFormat", "D");
						break;
					default:
						editor.putString("displayFormat", "A");
						break;
					}
					// Committed first so applyPreferences2 reads the new code, strips the displays
					// under the old one and reformats them.
					editor.commit();
					applyPreferences2();
					alertDialog.dismiss();
					navigationAdapter.notifyDataSetChanged();
				}
			});

			alertDialog = builder.create();
			alertDialog.show();
			break;

			//Share dialog
		case 7:
			// The share dialog's style follows the same theme grouping as the alert builder above.
			Dialog dialog;
			defaultTheme = "Material Indigo";

			String currentTheme2 = preferences.getString("theme", defaultTheme);
			if (currentTheme2.equals("Material Indigo") || currentTheme2.equals("Black") || currentTheme2.equals("White") || currentTheme2.equals("Blue"))
				dialog = new Dialog(this, 2131558773);
			else if (currentTheme2.equals("Material Red") || currentTheme2.equals("Red"))
				dialog = new Dialog(this, 2131558775);
			else if (currentTheme2.equals("Material Green") || currentTheme2.equals("Green"))
				dialog = new Dialog(this, 2131558772);
			else if (currentTheme2.equals("Material Amber") || currentTheme2.equals("Yellow"))
				dialog = new Dialog(this, 2131558770);
			else if (currentTheme2.equals("Material Pink"))
				dialog = new Dialog(this, 2131558774);
			else if (currentTheme2.equals("Material Brown"))
				dialog = new Dialog(this, 2131558771);
			else
				dialog = new Dialog(this, 2131558773);

			dialog.setContentView(2131361849);
			dialog.setTitle(getString(2131493009));

			// Looks up the platform's title-divider id by name; when no such view is found the
			// null check below skips the tint.
			int dividerHeader = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
			View divider = dialog.findViewById(dividerHeader);

			// Divider colours follow the same theme grouping as the dialog styles.
			int headerColor = 0;
			if (currentTheme2.equals("Material Indigo") || currentTheme2.equals("Black") || currentTheme2.equals("White") || currentTheme2.equals("Blue"))
				headerColor = getResources().getColor(2131034295);
			else if (currentTheme2.equals("Material Red") || currentTheme2.equals("Red"))
				headerColor = getResources().getColor(2131034297);
			else if (currentTheme2.equals("Material Green") || currentTheme2.equals("Green"))
				headerColor = getResources().getColor(2131034287);
			else if (currentTheme2.equals("Material Amber") || currentTheme2.equals("Yellow"))
				headerColor = getResources().getColor(2131034277);
			else if (currentTheme2.equals("Material Pink"))
				headerColor = getResources().getColor(2131034296);
			else if (currentTheme2.equals("Material Brown"))
				headerColor = getResources().getColor(2131034281);
			else
				headerColor = getResources().getColor(2131034295);

			if (divider != null)
				divider.setBackgroundColor(headerColor);

			// Four share targets from the dialog's own layout; each listener dismisses the dialog
			// before starting its intent.
			TextView email = (TextView) dialog.findViewById(2131230837);
			TextView facebook = (TextView) dialog.findViewById(2131230843);
			TextView twitter = (TextView) dialog.findViewById(2131230995);
			TextView plus = (TextView) dialog.findViewById(2131230853);

			email.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					dialog.dismiss();
					// A mailto URI with no recipient, and a subject and body from string
					// resources; ACTION_SENDTO with a mailto URI offers only apps that handle
					// mail.
					Uri uri = Uri.parse("mailto:?subject=" + view.getContext().getResources().getString(2131492944) + "&body=" + view.getContext().getResources().getString(2131492942));
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(uri);
					view.getContext().startActivity(Intent.createChooser(intent, view.getContext().getResources().getString(2131493004)));
				}
			});

			plus.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					dialog.dismiss();

					// PlusShare builds a plain-text share intent whose content URL is the app's
					// store page.
					Intent shareIntent = new PlusShare.Builder(view.getContext())
					.setType("text/plain")
					.setText(view.getContext().getResources().getString(2131492957))
					.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=com.eldatia.calculator"))
					.getIntent();

					try{
						view.getContext().startActivity(shareIntent);
					}catch (ActivityNotFoundException e){
						// If no installed app handles the share intent, a store page is opened
						// instead.
						Intent shareIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.plus"));
						view.getContext().startActivity(shareIntent2);
					}
				}
			});

			facebook.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					dialog.dismiss();

					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.eldatia.calculator");
					// setPackage limits the intent to that one app, so ActivityNotFoundException
					// means it is not installed and the catch opens its store page.
					shareIntent.setPackage("com.facebook.katana");
					try{
						view.getContext().startActivity(shareIntent);
					}catch (ActivityNotFoundException e){
						Intent goToFacebook = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana"));
						view.getContext().startActivity(goToFacebook);
					}
				}
			});

			twitter.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					dialog.dismiss();
					String tweetUrl = null;

					String text = view.getContext().getResources().getString(2131493028);
					try{
						// The text is percent-encoded as UTF-8 and placed in the query. Every Java
						// platform supports UTF-8, so tweetUrl stays null only if that exception
						// is thrown.
						tweetUrl = String.format("https://twitter.com/intent/tweet?source=webclient&text=%s", URLEncoder.encode(text, "UTF-8"));
					}catch (UnsupportedEncodingException e){
						e.printStackTrace();
					}

					if (tweetUrl != null){
						Intent shareIntent = new Intent(Intent.ACTION_VIEW);
						shareIntent.setData(Uri.parse(tweetUrl));
						view.getContext().startActivity(shareIntent);
					}
				}
			});

			dialog.show();

			break;
			//E-mail
		case 8:
			// The mail URI itself comes from a string resource; the chooser title is the same
			// string the drawer shows for row 8.
			Uri uri = Uri.parse(getResources().getString(2131492941));
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
			emailIntent.setData(uri);
			Intent chooser = Intent.createChooser(emailIntent, getResources().getString(2131492947));
			startActivity(chooser);
			break;
			//Store pages
		case 9:
			// The market: scheme needs an installed app that handles it. Without one, the catch
			// opens the same page on the web store.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eldatia.calculator"));
			try{
				startActivity(intent);
			}catch (ActivityNotFoundException e){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eldatia.calculator")));
			}
			break;
		case 10:
			// Same market-then-web fallback for another package.
			Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eldatia.calculatorpro"));
			try{
				startActivity(intent2);
			}catch (ActivityNotFoundException e){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eldatia.calculatorpro")));
			}
			break;
		case 11:
			// Same fallback, for a publisher search.
			Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:EldaTia"));
			try{
				startActivity(intent3);
			}catch (ActivityNotFoundException e){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:EldaTia")));
			}
			break;
			//About
		case 12:
			Intent intent4 = new Intent(this, About.class);
			// Started for a result so that returning from About runs onActivityResult, which
			// rebuilds the screen from the current preferences.
			startActivityForResult(intent4, 0);
			break;
		default:
			break;
		}
		// Runs after rows 3 to 5 have shown alertDialog; they are the only rows that assign it in
		// this call, so other rows never reach this lookup.
		if (position == 3 || position == 4 || position == 5){

			defaultTheme = "Material Indigo";

			String currentTheme4 = preferences.getString("theme", defaultTheme);
			// Looks the divider id up by name; the null check below skips the tint when no view
			// carries it.
			int buttonHeader = getResources().getIdentifier("titleDivider", "id", "android");
			View buttonDivider = alertDialog.findViewById(buttonHeader);

			if (buttonDivider != null){
				int dividerColor = 0;
				if (currentTheme4.equals("Material Indigo") || currentTheme4.equals("Black") || currentTheme4.equals("White") || currentTheme4.equals("Blue"))
					dividerColor = getResources().getColor(2131034295);
				else if (currentTheme4.equals("Material Red") || currentTheme4.equals("Red"))
					dividerColor = getResources().getColor(2131034297);
				else if (currentTheme4.equals("Material Green") || currentTheme4.equals("Green"))
					dividerColor = getResources().getColor(2131034287);
				else if (currentTheme4.equals("Material Amber") || currentTheme4.equals("Yellow"))
					dividerColor = getResources().getColor(2131034277);
				else if (currentTheme4.equals("Material Pink"))
					dividerColor = getResources().getColor(2131034296);
				else if (currentTheme4.equals("Material Brown"))
					dividerColor = getResources().getColor(2131034281);
				else
					dividerColor = getResources().getColor(2131034295);
				buttonDivider.setBackgroundColor(dividerColor);
			}

		}
	}

	/**
	 * Registers a listener that fires after the next layout pass, when the views have real sizes,
	 * copies the content and display measurements into the static fields and applies them through
	 * resizeLayouts. The listener removes itself after one run; left registered, it would fire on
	 * every later layout pass and reset the panel heights each time.
	 */
	public void observeLayoutSize(){
		contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener(){
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout(){

						contentHeight = contentLayout.getHeight();

						minHeight = displayPanel.getHeight();

						contentWidth = contentLayout.getWidth();

						resizeLayouts();

						// The removal method was renamed in API 16; older versions need the old
						// name.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
							contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						else
							contentLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
	}

	/**
	 * Rebuilds expressionHistory from the userInfo "history" JSON array, one string per element.
	 * The list is cleared first so a second call does not append to the previous contents; an
	 * absent key parses as an empty array. A malformed value prints the exception and keeps
	 * whatever elements were added before the failure.
	 */
	public void loadHistory(){
		expressionHistory.clear();

		SharedPreferences sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
		JSONArray array;

		try{
			array = new JSONArray(sharedPreferences.getString("history", "[]"));

			for (int i = 0; i < array.length(); i++)
				expressionHistory.add(array.getString(i));
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Makes a tap on a history row restore that calculation: the row's texts and operand fields
	 * are read back into Calc, the history panel is collapsed and the display refreshed. It is
	 * called each time a fresh adapter is set, from the history expand in onClickButton and from
	 * the drag listener's touch-down.
	 */
	public void setupHistoryClicks(){
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3){
				// The same 19 ms buzz as a key press.
				if (vibrationEnabled)
					((android.os.Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(19);

				TextView title = (TextView) view.findViewById(2131230984);
				TextView answer = (TextView) view.findViewById(2131230983);

				TextView input = (TextView) findViewById(2131230827);

				TextView leftOperandHistory = (TextView) view.findViewById(2131230993);
				TextView rightOperandHistory = (TextView) view.findViewById(2131230994);
				TextView operatorHistory = (TextView) view.findViewById(2131230989);
				TextView secondOperandHistory = (TextView) view.findViewById(2131230990);

				String inputString = title.getText().toString();
				String resultString = answer.getText().toString();
				String operatorString = operatorHistory.getText().toString();

				// The row's first text becomes the expression and its second text the main
				// display.
				calculator.setExpression(inputString);
				input.setText(resultString);
				// Commas are removed before parsing, so "1,234.5" becomes 1234.5; each operand
				// field must hold a number Double.parseDouble accepts once its commas are gone.
				calculator.setLeftOperand(Double.parseDouble(leftOperandHistory.getText().toString().replaceAll(",", "")));
				calculator.setRightOperand(Double.parseDouble(rightOperandHistory.getText().toString().replaceAll(",", "")));
				if (operatorString != null){
					// Operator symbols as the rows show them: +, -, x and ÷; any other text clears
					// the operation.
					if (operatorString.equals("+"))
						calculator.setOperation(Operation.PLUS);
					else if (operatorString.equals("-"))
						calculator.setOperation(Operation.MINUS);
					else if (operatorString.equals("x"))
						calculator.setOperation(Operation.TIMES);
					else if (operatorString.equals("÷"))
						calculator.setOperation(Operation.DIVIDE);
					else
						calculator.setOperation(null);
				}
				else{
					calculator.setOperation(null);
				}
				calculator.setSecondOperand(Double.parseDouble(secondOperandHistory.getText().toString().replaceAll(",", "")));
				// Calc is put in the history state before the panel collapses, and refresh then
				// redraws from the values set above.
				calculator.setState(ResultState.historyState());
				// Argument 1 collapses the panel, as the hide cases in onClickButton use.
				historyPanel.startAnimation(new CustomAnimation(historyPanel, 100, 1));

				calculator.refresh();
			}
		});
	}

    /**
     * Builds the thirteen drawer rows; each index is the position handleMenuAction receives, so
     * rows cannot be reordered without changing its cases. Rows 1 and 2 pass the preference keys
     * "vibration" and "memory", the same keys those rows toggle.
     */
    void populateNavigationRows(){
        // Add all the menu items and details

        navigationRows = new NavigationRowData[13]; // thirteen rows in the menu
        navigationRows[0] = new NavigationRowData(getString(2131492991), null,false, false, null);
        navigationRows[1] = new NavigationRowData(getString(2131493034), "vibration",false, true, null);
        navigationRows[2] = new NavigationRowData(getString(2131492966), "memory", false, true, null);
        navigationRows[3] = new NavigationRowData(getString(2131492962), "keypad", false, false, "keypad");
        navigationRows[4] = new NavigationRowData(getString(2131493012), "theme", false, false, "theme");
        navigationRows[5] = new NavigationRowData(getString(2131492933), "format", false, false, "format");
        // The only row with the third argument true; handleMenuAction has no case for it or for
        // row 0.
        navigationRows[6] = new NavigationRowData(getString(2131492986), null, true, false, null);
        navigationRows[7] = new NavigationRowData(getString(2131493008), "na", false, false, null);
        navigationRows[8] = new NavigationRowData(getString(2131492947), "na", false, false, null);
        navigationRows[9] = new NavigationRowData(getString(2131492995), "na", false, false, null);
        navigationRows[10] = new NavigationRowData(getString(2131493032), "na", false, false, null);
        navigationRows[11] = new NavigationRowData(getString(2131492985), "na", false, false, null);
        navigationRows[12] = new NavigationRowData(getString(2131492903), "na", false, false, null);

    }



        /**
         * Rebuilds the screen from the current preferences when About, started for a result,
         * returns. It saves the typed number, its entry flags and the expression in stripped form,
         * calls applyPreferences for a new content view, rebinds Calc to the new views, retypes
         * the saved digits, writes the flags back, looks up every view field again and reattaches
         * the drawer. It ends by registering a new measurement and resizing with the previous one.
         */
        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TextView ListTextMain = calculator.entry.view();
        // Stripped with the format still in effect, so it can be reformatted after
        // applyPreferences loads the stored one.
        CharSequence displayValue = calculator.stripFormatting(ListTextMain.getText().toString());
        boolean commaMode = calculator.entry.decimalMode;
        int decimalPlaces = calculator.entry.decimalPlaces;
        boolean minus = calculator.entry.negative;

        TextView operationsTextMain =calculator.getExpressionView();
        CharSequence subDisplayValue = calculator.stripFormatting(operationsTextMain.getText().toString());

        // Every view captured above now belongs to the discarded content view; only the saved
        // strings and flags are carried over.
        applyPreferences();

        // Looked up again in the new content view before Calc is rebound to it.
        ListTextMain = findViewById(R.id.main_textView);

        calculator.bind(ListTextMain,this);
        calculator.startEntry(ListTextMain);
        ListTextMain.setText(calculator.formatForDisplay(displayValue.toString()));

        operationsTextMain = findViewById(R.id.operation_textView);
        calculator.setExpressionView(operationsTextMain);
        subDisplayValue = calculator.formatForDisplay(subDisplayValue.toString());
        operationsTextMain.setText(subDisplayValue);

        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.setOperatorView(operationTextView);

        TextView memcolorTextView = (TextView)findViewById(R.id.memcolor_textView);
        calculator.setMemoryView(memcolorTextView);

        // The operator symbol is shown only while Calc is in a state whose class name contains
        // NumberBState or OperationState.
        Operation operation = calculator.getOperation();
        String stateName = calculator.state.getClass().getSimpleName() ;
        if(operation != null && (stateName.contains("NumberBState") || stateName.contains("OperationState"))) {

            String operationString = operation.toString();

            if (operationString == "PLUS")
                operationTextView.setText("+");
            else if (operationString == "MINUS")
                operationTextView.setText("-");
            else if (operationString == "TIMES")
                operationTextView.setText("x");
            else if (operationString == "DIVIDE")
                operationTextView.setText("÷");
        }

        // The saved number is retyped into the entry digit by digit, skipping separators: "12.5"
        // adds 1, 2 and 5. A lone "0" adds nothing.
        if(!(displayValue.length() == 1 && displayValue.charAt(0) == '0')) {
            for (int index = 0; index < displayValue.length(); index++)
            {
                String s = Character.toString(displayValue.charAt(index));
                if (s.equals(",") || s.equals("."));
                else
                    calculator.entry.digits.add(s); // add the current value
            }
        }

        // The captured flags are written back only after bind(), startEntry() and the digit loop
        // have run.
        calculator.entry.decimalMode = commaMode;
        calculator.entry.decimalPlaces = decimalPlaces;
        calculator.entry.negative = minus;

        // Each field is looked up again because applyPreferences replaced the views they pointed
        // at.
        displayPanel = (FrameLayout)findViewById(R.id.display);
        keypadLayout = (LinearLayout)findViewById(R.id.operations);
        historyPanel = (LinearLayout)findViewById(R.id.history);
        rootLayout = (FrameLayout) findViewById(R.id.main_activity);
        bottomLayout = (LinearLayout)findViewById(R.id.resizingLayout);
        contentLayout = (LinearLayout)findViewById(2131230884);
        historyList = (ListView) findViewById(R.id.list);
        clearHistoryButton = (Button)findViewById(R.id.clrhistory_button);
        historyToggleButton = (Button)findViewById(R.id.history_button);

        emptyHistoryText = (TextView) findViewById(R.id.emptyHistoryText);

        // The new content view has its own drawer, which gets the rows and the click listener.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationList = (ListView) findViewById(R.id.left_drawer);
        // The adapter and row data survive from onCreate; only the list view is new.
        navigationList.setAdapter(navigationAdapter);
        navigationList.setOnItemClickListener(new DrawerItemClickListener());
        drawerLayout.setDrawerShadow(2131165335, Gravity.START);

        // displayFrame is refreshed only in landscape, the only orientation in which resizeLayouts
        // uses it.
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            displayFrame = (FrameLayout)findViewById(R.id.displayFrame);
        }

        // The listener measures the new views on their next layout; resizeLayouts also runs at
        // once with the previous measurements so the new views get sizes before it fires.
        observeLayoutSize();
        resizeLayouts();
    }

    @Override
    public void onBackPressed() {
        if(drawerLayout.isDrawerOpen(navigationList)) {
            drawerLayout.closeDrawer(navigationList);
        }
        else { // don't close the app if drawer is open
            super.onBackPressed();
        }
    }

    /**
     * Shared click handler, public with a single View parameter as android:onClick requires; it
     * picks the action from the clicked view's id. Number, operator, memory and function keys go
     * straight to Calc, while the display, clear-history, history and drawer-toggle ids control
     * the history panel and drawer. At most one CustomAnimation is built, and it is started at the
     * end.
     */
    public void onClickButton(View v) {
        // Each press vibrates for 19 ms while vibration is on, before the id is examined.
        if(vibrationEnabled)
        {
            Vibrator vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrate.vibrate(19);
        }
        CustomAnimation animation = null;

        switch(v.getId())
        {
            case R.id.bnumber0_:
                calculator.typeNumber(Number.ZERO);
                break;
            case R.id.one_:
                calculator.typeNumber(Number.ONE);
                break;
            case R.id.two_:
                calculator.typeNumber(Number.TWO);
                break;
            case R.id.three_:
                calculator.typeNumber(Number.THREE);
                break;
            // Double zero is typed as a single number value.
            case R.id.doubleZero_:
                calculator.typeNumber(Number.DOUBLE_ZERO);
                break;
            case R.id.four_:
                calculator.typeNumber(Number.FOUR);
                break;
            case R.id.five_:
                calculator.typeNumber(Number.FIVE);
                break;
            case R.id.six_:
                calculator.typeNumber(Number.SIX);
                break;
            case R.id.seven_:
                calculator.typeNumber(Number.SEVEN);
                break;
            case R.id.eight_:
                calculator.typeNumber(Number.EIGHT);
                break;
            case R.id.nine_:
                calculator.typeNumber(Number.NINE);
                break;
            case R.id.comma:
                calculator.typeNumber(Number.COMMA);
                break;
            case R.id.eval:
                calculator.chooseOperation(Operation.PLUS);
                break;
            case R.id.eval2:
                calculator.chooseOperation(Operation.MINUS);
                break;
            case R.id.eval3:
                calculator.chooseOperation(Operation.TIMES);
                break;
            case R.id.eval4:
                calculator.chooseOperation(Operation.DIVIDE);
                break;
            case R.id.equal:
                calculator.evaluate();
                break;
            case R.id.sqrt:
                calculator.squareRoot();
                break;
            case R.id.squaredOperation:
                calculator.square();
                break;
            case R.id.oneDevide:
                calculator.reciprocal();
                break;
            case R.id.backspace:
                calculator.backspace();
                break;
            case R.id.mPlusOperation:
                calculator.memoryPlus();
                break;
            case R.id.mMinusOperation:
                calculator.memoryMinus();
                break;
            case R.id.mResetOperation:
                calculator.memoryClear();
                break;
            case R.id.mRecall:
                calculator.memoryRecall();
                break;
            case R.id.main_textView:
                // A panel more than 10 px taller than the display counts as expanded: with
                // minHeight 400, a height of 411 hides the panel while 410 expands it.
                if(minHeight + 10 < historyPanel.getHeight()) // history view is expanded
                {
                    animation = new CustomAnimation(historyPanel, 100, 1); // hide
                }
                else // history is collapsed -> expand it
                {
                    // A fresh adapter over expressionHistory each time the panel opens, with row
                    // clicks wired up again for it.
                    historyAdapter = new CustomListAdapter(this, expressionHistory);
                    historyList.setAdapter(historyAdapter);

                    setupHistoryClicks();

                    if (expressionHistory.size() == 0) emptyHistoryText.setVisibility(View.VISIBLE);
                    else emptyHistoryText.setVisibility(View.GONE);

                    animation = new CustomAnimation(historyPanel, 100, 0); // show
                }
                break;
            case R.id.clrhistory_button: // clear button - from history panel
                // Clears the shared list and writes the empty JSON array back, so loadHistory in a
                // later launch also finds no rows.
                expressionHistory.clear();
                SharedPreferences sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString("history", new JSONArray(expressionHistory).toString());
                sharedPreferencesEditor.commit();

                historyAdapter = new CustomListAdapter(this, expressionHistory);
                historyList.setAdapter(historyAdapter);

                emptyHistoryText.setVisibility(View.VISIBLE);
                break;
            case R.id.history_button: //collapse button - from expanded history
                animation = new CustomAnimation(historyPanel, 100, 1); // hide
                break;
            case R.id.drawerToggle: // menu open (hamburger) button pressed
                drawerLayout.openDrawer(navigationList);
                break;
        }
        if(animation != null) {
            historyPanel.startAnimation(animation);
        }
    }
    /**
     * Sets the process-wide locale, fonts and ads, builds the screen through applyPreferences,
     * then binds Calc and the view fields to it. The version check runs after applyPreferences, so
     * on a first launch that method still sees versionCode 0. History and drawer setup come last;
     * onResume then attaches the drag listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Forces English as the default before anything here formats numbers, so DecimalFormat in
        // this process uses '.' and ',' symbols; the locale field was already set from the device
        // default when the instance was built.
        Locale.setDefault(new Locale("en"));

        super.onCreate(savedInstanceState);

        // Must be requested before a content view is set, which happens inside applyPreferences.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Loaded before applyPreferences, which assigns them to the views.
        customTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light-2014.ttf");
        blackFont = Typeface.createFromAsset(getAssets(), "Roboto-Thin.ttf");
        defaultTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");

        analytics = FirebaseAnalytics.getInstance(this);

        // Starts the ads library; the completion callback does nothing, and applyPreferences
        // requests the banner without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        applyPreferences();

        TextView ListTextMain = (TextView)findViewById(R.id.main_textView);

        // Calc is bound to the main display only after applyPreferences has set the content view.
        calculator.bind(ListTextMain,this);
        calculator.startEntry(ListTextMain);

        TextView operationsTextMain =(TextView)findViewById(R.id.operation_textView);
        calculator.setExpressionView(operationsTextMain);

        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.setOperatorView(operationTextView);

        TextView memcolorTextView = (TextView)findViewById(R.id.memcolor_textView);
        calculator.setMemoryView(memcolorTextView);

        // View fields are filled after applyPreferences because that method replaces the content
        // view.
        displayPanel = (FrameLayout)findViewById(R.id.display);
        keypadLayout = (LinearLayout)findViewById(R.id.operations);
        historyPanel = (LinearLayout)findViewById(R.id.history);
        rootLayout = (FrameLayout) findViewById(R.id.main_activity);
        bottomLayout = (LinearLayout)findViewById(R.id.resizingLayout);
        contentLayout = (LinearLayout)findViewById(2131230884);
        historyList = (ListView) findViewById(R.id.list);
        clearHistoryButton = (Button)findViewById(R.id.clrhistory_button);
        historyToggleButton = (Button)findViewById(R.id.history_button);


        emptyHistoryText = (TextView)findViewById(R.id.emptyHistoryText);

        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            displayFrame = (FrameLayout)findViewById(R.id.displayFrame);
        }

        // Measurement happens on the first layout pass; until then minHeight and contentHeight
        // keep their static values, which are 0 on the first launch in a process.
        observeLayoutSize();

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE);
        // An absent key counts as a new user.
        isNewUser = sharedPreferences.getBoolean("newUser", true);
        storedVersionCode = sharedPreferences.getInt("versionCode", 0);

        // show version changes dialog
        if (storedVersionCode < currentVersionCode) {
            // The new code is stored before the dialog is shown, so the dialog appears once per
            // version raise.
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putInt("versionCode", currentVersionCode);
            sharedPreferencesEditor.commit();

            final Dialog dialog = new Dialog(this, 2131558769);

            // The welcome layout needs both no stored version and the new-user flag; any other
            // older install gets the changes layout.
            if(storedVersionCode == 0 && isNewUser) {
                dialog.setContentView(2131361829);
                dialog.setTitle(getString(2131493035));
                TextView textView0 = (TextView)dialog.findViewById(R.id.custom_textView);
                textView0.setText(getString(2131492972));
            }
            else {
                dialog.setContentView(2131361851);
                dialog.setTitle(getString(2131493031));
                TextView textView0 = (TextView)dialog.findViewById(R.id.custom_textView);
                textView0.setText(getString(2131493030));
            }

            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(getResources().getColor(2131034212));

            // The dialog's single button only dismisses it.
            Button b = dialog.findViewById(R.id.report_button);
            b.setText(getString(2131492983));
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        // Loaded once per instance; a recreated instance reloads the list from userInfo.
        loadHistory();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationList = (ListView) findViewById(R.id.left_drawer);

        // The rows must exist before the adapter is built from them.
        populateNavigationRows();

        navigationAdapter = new NavigationListAdapter(this, navigationRows);

        navigationList.setAdapter(navigationAdapter);

        navigationList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout.setDrawerShadow(2131165335, Gravity.START);
    }


    /**
     * Builds a fresh history adapter and one touch listener that three views share for dragging
     * the history panel's height, then resumes the banner. It runs on every resume, so the
     * listener and adapter are replaced each time.
     */
    @Override
    public void onResume() {
        super.onResume();

        historyAdapter = new CustomListAdapter(this, expressionHistory);

        // rawY is where the touch started, oldRawY the previous event and oldHeight the panel
        // height at touch-down; these fields belong to this one listener and so are shared by the
        // three views it is set on.
        View.OnTouchListener resizeListener = new View.OnTouchListener() {
            float rawY = 0, oldRawY = 0;
            float oldHeight;
            boolean movingDown = false;
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) { // touch bottom bar and drag to resize
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // touched
                        // A new gesture starts as unmoved; the history list is refreshed here so
                        // an expanded panel shows the current rows.
                        initialized = false;
                        historyList.setAdapter(historyAdapter);
                        setupHistoryClicks();
                        if (expressionHistory.size() == 0) emptyHistoryText.setVisibility(View.VISIBLE);
                        else emptyHistoryText.setVisibility(View.GONE);

                        rawY = event.getRawY();
                        oldRawY = event.getRawY();
                        oldHeight = historyPanel.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE: // swiped up or down
                        // Offset from the touch-down point, positive when dragging down.
                        float newY = event.getRawY() - rawY;
                        // Moves of 10 px or less count as a tap, leaving the release without a
                        // snap.
                        if (Math.abs(newY) > 10)
                            initialized = true;
                        // The new height is applied only while it stays between the display height
                        // and the full content height: from 400 px, a 300 px drag sets 700 px if
                        // contentHeight allows it; a drag past either end leaves the last accepted
                        // height.
                        if(oldHeight + newY >= minHeight && oldHeight + newY <= contentHeight) // keep the height within the resize bounds
                        {
                            ViewGroup.LayoutParams params = historyPanel.getLayoutParams();
                            params.height = (int)(oldHeight + newY);
                            historyPanel.setLayoutParams(params);
                        }
                        // Direction compares with the previous event, not the start, so the last
                        // movement decides where the release snaps.
                        movingDown = event.getRawY() > oldRawY;
                        oldRawY = event.getRawY();
                        // false leaves the event to the view, so its own click and long-click
                        // handling still run.
                        return false;
                    case MotionEvent.ACTION_UP: // released
                    case MotionEvent.ACTION_CANCEL:
                        // Only a real drag snaps: a last move downward animates to expandedHeight,
                        // otherwise to collapsedHeight, over 150 ms through HeightEvaluator.
                        if(initialized) {
                            int currentHeight = historyPanel.getHeight();
                            ValueAnimator valueAnimator;

                            if (movingDown) {
                                valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(historyPanel), currentHeight, (int) expandedHeight).setDuration(150);
                                // With tension 0 the overshoot interpolator eases out without
                                // passing the target.
                                valueAnimator.setInterpolator(new OvershootInterpolator(0.0f));
                            } else {
                                valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(historyPanel), currentHeight, (int) collapsedHeight).setDuration(150);
                                valueAnimator.setInterpolator(new OvershootInterpolator(0.0f));
                            }
                            valueAnimator.start();
                        }
                }
                // Returning false here too lets a tap reach the view's click handling, such as the
                // history toggle in onClickButton.
                return false;
            }
        };

        TextView mainResultView = (TextView)findViewById(R.id.main_textView);
        mainResultView.setOnTouchListener(resizeListener);
        // The history buttons share the listener, so dragging from them resizes the panel too.
        clearHistoryButton.setOnTouchListener(resizeListener);
        historyToggleButton.setOnTouchListener(resizeListener);
        if (adView != null) {
            adView.resume();
        }
    }


    /**
     * Restores what onSaveInstanceState wrote: the stripped display and expression are reformatted
     * under the current format, digits are retyped into the entry, and the entry flags, operands,
     * memory flag, operation and state are set back before the operator symbol is shown.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        TextView ListTextS = (TextView)findViewById(R.id.main_textView);
        CharSequence displayValue = savedInstanceState.getCharSequence("displayValue");
        // Formatted under the format current now, which may differ from the one in use when the
        // state was saved.
        ListTextS.setText(calculator.formatForDisplay(displayValue.toString()));

        // Digits are retyped except when the display is a lone "0" with decimal mode off; with
        // decimal mode on, "0" still adds a 0. Separators are skipped, so "3.14" adds 3, 1 and 4.
        if(!(displayValue.length() == 1 && displayValue.charAt(0) == '0') || (savedInstanceState.getBoolean("commaMode")) ) {
            for (int index = 0; index < displayValue.length(); index++)
            {
                String s = Character.toString(displayValue.charAt(index));
                if (s.equals(",") || s.equals("."));
                else
                    calculator.entry.digits.add(s); // add the current value
            }
        }

        TextView operationsTextS = (TextView)findViewById(R.id.operation_textView);
        CharSequence subDisplayValue = savedInstanceState.getCharSequence("subDisplayValue");
        subDisplayValue = calculator.formatForDisplay(subDisplayValue.toString());
        operationsTextS.setText(subDisplayValue);

        // The entry flags are set after the digits are added.
        calculator.entry.decimalMode = savedInstanceState.getBoolean("commaMode");
        calculator.entry.decimalPlaces = savedInstanceState.getInt("decimalPlaces");
        calculator.entry.negative = savedInstanceState.getBoolean("minus");

        calculator.setLeftOperand(savedInstanceState.getDouble("A"));
        calculator.setRightOperand(savedInstanceState.getDouble("B"));
        calculator.setMemoryRecalled(savedInstanceState.getBoolean("memoryRecalled"));

        // Only the four operation names are recognised; an absent op key or any other name clears
        // the operation.
        if(savedInstanceState.getString("op") != null) {
            if (savedInstanceState.getString("op").equals("PLUS"))
                calculator.setOperation(Operation.PLUS);
            else if (savedInstanceState.getString("op").equals("MINUS"))
                calculator.setOperation(Operation.MINUS);
            else if (savedInstanceState.getString("op").equals("TIMES"))
                calculator.setOperation(Operation.TIMES);
            else if (savedInstanceState.getString("op").equals("DIVIDE"))
                calculator.setOperation(Operation.DIVIDE);
            else
                calculator.setOperation(null);
        }
        else
            calculator.setOperation(null);

        // The saved state is its toString(), matched by class-name substring, so this relies on
        // that text containing the state's class name; anything unmatched falls back to
        // NumberAState.
        if(savedInstanceState.getString("state").contains("NumberAState"))
            calculator.setState(NumberAState.instance());
        else if(savedInstanceState.getString("state").contains("OperationState"))
            calculator.setState(OperationState.instance());
        else if(savedInstanceState.getString("state").contains("NumberBState"))
            calculator.setState(NumberBState.instance());
        else if(savedInstanceState.getString("state").contains("ResultState"))
            calculator.setState(ResultState.instance());
        else
            calculator.setState(NumberAState.instance());


        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.setOperatorView(operationTextView);

        Operation operation = calculator.getOperation();
        String stateName = calculator.state.getClass().getSimpleName() ;
        if(operation != null && (stateName.contains("NumberBState") || stateName.contains("OperationState"))) {

            String operationString = operation.toString();

            if (operationString == "PLUS")
                operationTextView.setText("+");
            else if (operationString == "MINUS")
                operationTextView.setText("-");
            else if (operationString == "TIMES")
                operationTextView.setText("x");
            else if (operationString == "DIVIDE")
                operationTextView.setText("÷");
        }
    }

    /**
     * Saves the entry and calculator state as plain values so onRestoreInstanceState can rebuild
     * them; the keys written here must match the ones read there.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        TextView ListTextS = (TextView)findViewById(R.id.main_textView);
        // Stripped of the display format, so a restore can reformat under whatever format is
        // current then.
        savedInstanceState.putCharSequence("displayValue", calculator.stripFormatting(ListTextS.getText().toString()));

        TextView operationsTextS = (TextView)findViewById(R.id.operation_textView);
        savedInstanceState.putCharSequence("subDisplayValue", calculator.stripFormatting(operationsTextS.getText().toString()));

        savedInstanceState.putBoolean("commaMode", calculator.entry.decimalMode);
        savedInstanceState.putInt("decimalPlaces", calculator.entry.decimalPlaces);
        savedInstanceState.putBoolean("minus", calculator.entry.negative);

        // Operands are saved as doubles under the keys A and B.
        savedInstanceState.putDouble("A", calculator.getLeftOperand());
        savedInstanceState.putDouble("B", calculator.getRightOperand());
        savedInstanceState.putBoolean("memoryRecalled", calculator.isMemoryRecalled());
        // The operation is saved by enum name only when set; the restore reads an absent key as
        // null.
        if(calculator.getOperation() != null)
           savedInstanceState.putString("op",calculator.getOperation().name()); // enum
        savedInstanceState.putString("state",calculator.state.toString()); // state
    }

    @Override
    public void onDestroy() {
        // Frees the current banner before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the current banner before the activity itself pauses.
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
