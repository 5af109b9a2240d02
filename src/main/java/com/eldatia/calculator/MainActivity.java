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

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Calculator screen. The theme and key layout come from preferences and are applied in
 * applyPreferences, before the content view exists. Layout sizes come from static measurements.
 */
public class MainActivity extends Activity {

    // Forwards clicks on the navigation drawer rows.
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Only the row position is passed on; the id argument is not used.
            MainActivity.this.handleMenuAction(position);
        }
    }

    static boolean flagJ;
    static int currentIndex;

    static int currentVersionCode = 26;
    static boolean vibrationEnabled = true;
    static boolean memoryEnabled   = false;

    /**
     * Static, so these measurements persist across activity instances in the same process.
     * resizeLayouts reads them.
     */
    static int contentHeight;
    static int minHeight;
    static int contentWidth;

    static Typeface customTypeface;
    static Typeface blackFont;
    static Typeface defaultTypeface;

    /**
     * Static, so the list outlives a single activity instance within the process.
     */
    static ArrayList<String> expressionHistory = new ArrayList<>();

    LinearLayout adContainer;
    AdView adView;
    FrameLayout adContainer2;
    LinearLayout displayPanel;
    LinearLayout historyPanel;
    FrameLayout rootLayout;
    LinearLayout keypadLayout;
    ListView historyList;
    LinearLayout bottomLayout;
    Button clearHistoryButton;
    Button historyToggleButton;
    FrameLayout displayFrame;
    TextView emptyHistoryText;
    CustomListAdapter historyAdapter; // Custom Adapter for the ListView

    float collapsedHeight;
    float expandedHeight;

    DrawerLayout drawerLayout;
    ListView navigationList;
    NavigationListAdapter navigationAdapter;

    // These represent the rows in the Navigation Drawer.
    NavigationRowData[] navigationRows;

    private FirebaseAnalytics analytics;

    AlertDialog alertDialog;

    // From the user pref, so it knows what format to show.
    String displayFormat;

    /**
     * Captured once when the activity object is created. A later change to the default locale is
     * not seen by this instance.
     */
    Locale locale = Locale.getDefault();

    Calc calculator = new Calc();

    boolean initialized = false;

    /**
     * null means no memory value is stored. In this class it is loaded from userInfo only when
     * memory is enabled.
     */
    String memoryValue = null;

    // Builds a banner size for the full screen width in dp.
    private AdSize createAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 pixels at a density of 2.625 gives 411.4, passed on as 411.
        int adWidth = (int) (widthPixels / density);

        return AdSize.a(this, adWidth);
    }

    /**
     * Sizes the panels from the static contentHeight, minHeight and contentWidth, which must be
     * set first. Every view field used here must already be bound, because none is checked for
     * null. Portrait sizes bottomLayout and leaves displayFrame alone; landscape does the reverse
     * and also sets the keypad width.
     */
    private void resizeLayouts() {
        // This starting value is the landscape keypad height: minHeight 600 gives 1200. Portrait
        // replaces it.
        int keypadHeight = minHeight * 2;

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the keypad gets minHeight / 1.6, and bottomLayout takes what is left of
            // contentHeight. Example: contentHeight 2000 and minHeight 800 give a keypad of 500
            // and a bottom layout of 2000 - 800 - 500 = 700.
            keypadHeight = (int) (minHeight / 1.6);
            bottomLayout.getLayoutParams().height = (contentHeight - minHeight - keypadHeight);
        } else {
            // In landscape the display frame takes contentHeight minus minHeight. The keypad width
            // is a fixed share: contentWidth 2100 gives 600.
            displayFrame.getLayoutParams().height = (contentHeight - minHeight);

            keypadLayout.getLayoutParams().width = (int) (contentWidth / 3.5);
        }

        // historyPanel and rootLayout get minHeight in both orientations. The keypad gets the
        // height chosen above.
        historyPanel.getLayoutParams().height = minHeight;
        rootLayout.     getLayoutParams().height = minHeight;
        keypadLayout.   getLayoutParams().height = keypadHeight;

        // Shown only after its height has been set above.
        rootLayout.setVisibility(View.VISIBLE);
        // collapsedHeight always equals the height just given to historyPanel and rootLayout.
        // expandedHeight is the full content height.
        collapsedHeight = minHeight;
        expandedHeight = contentHeight;
    }

    /**
     * Reads the user settings, picks the number format, applies the theme and key layout, inflates
     * the content view, loads the banner ad and styles every key. The order matters: the theme
     * comes before setContentView, and setContentView comes before any findViewById.
     */
    private void applyPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Stored in static fields, so every instance sees the values from the last call. Missing
        // keys fall back to vibration on, memory off, Stylish keys and Material Indigo.
        vibrationEnabled = prefs.getBoolean("vibration", true);
        memoryEnabled   = prefs.getBoolean("memory", false);
        String keyLayout  = prefs.getString("keyLayout", "Stylish");
        String theme      = prefs.getString("theme", "Material Indigo");

        // A separate preference file holds the version code and the stored memory value.
        SharedPreferences prefsU = getSharedPreferences("userInfo", MODE_PRIVATE);
        // getInt returns 0 when the key is absent. Only then is the format derived from the locale
        // below.
        int versionCode = prefsU.getInt("versionCode", 0);

        // With no stored version code, pick the display format that matches the
        // device's number format and store it.
        if (versionCode == 0) {

            // Try to get the locale as set in the device Settings.
            NumberFormat defaultFormat = NumberFormat.getInstance(locale);
            char decimalSeparator = '.';
            char groupingSeparator = ',';

            // Only a DecimalFormat exposes its symbols. Any other NumberFormat keeps the preset
            // '.' and ',' and so maps to "A".
            if (defaultFormat instanceof DecimalFormat) {
                DecimalFormat decimalFormat = (DecimalFormat) defaultFormat;
                DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
                decimalSeparator  = symbols.getDecimalSeparator();
                groupingSeparator = symbols.getGroupingSeparator();
            } // Else default to .,

            // The editor belongs to the default preferences, not to userInfo. The value is stored
            // where the else branch below reads it back.
            SharedPreferences.Editor editor = prefs.edit();

            // Separator pairs map to format codes. Example: en-US gives '.' and ',' and so "A";
            // de-DE gives ',' and '.' and so "C". Any pair not listed gets "B", such as a locale
            // that groups with a space.
            if (decimalSeparator == '.' && groupingSeparator == ',') { // This is also the default.
                displayFormat = "A";
            } else if (decimalSeparator == ',' && groupingSeparator == '.') {
                displayFormat = "C";
            } else if (decimalSeparator == '.' && groupingSeparator == '\'') {
                displayFormat = "D";
            } else {
                displayFormat = "B";
            }

            editor.putString("displayFormat", displayFormat);
            // commit() writes to disk before it returns, so the format is stored before the layout
            // is built.
            editor.commit();
        } else {
            // Read back from the default preferences; "A" if it was never written.
            displayFormat = prefs.getString("displayFormat", "A");
        }

        // Both run before formatForDisplay is used for the memory text below.
        calculator.applyDisplayFormat(displayFormat);
        calculator.applyInputFormat(displayFormat);

        int layoutStyle;

        // All six Material themes share one style. setTheme must run before setContentView below,
        // so the inflated views take the theme.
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
            default: // "Stylish"
                // Any value other than Ergonomic or Standard, including an unknown one, inflates
                // this layout. Later checks compare keyLayout with "Stylish" literally, so with an
                // unknown value the optional buttons are never looked up and stay null.
                setContentView(2131361821);
                break;
        }

        // Built in code rather than taken from the layout, then added to the container below.
        adView = new AdView(this);

        // Portrait on any screen, or any orientation on large and extra-large screens, uses the
        // first ad unit. Only landscape on small and normal screens uses the second. The unit must
        // be set before loadAd below.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE ||
                (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                        Configuration.SCREENLAYOUT_SIZE_XLARGE ||
                getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        } else {
            adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
        }

        // findViewById finds views only after setContentView above, so this lookup and all the
        // ones below depend on that order.
        adContainer = (LinearLayout) findViewById(2131230868);
        adContainer.addView(adView);

        // Ad colours matching the theme.
        Bundle bundle = new Bundle();

        // The values are six hex digits, red, green, blue, with no leading '#'. An unknown theme
        // matches no case, so the bundle stays empty and the request carries no colour extras.
        // White and the Material themes send the same colours.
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

        // The colours are sent as network extras on the request.
        AdMobExtras adMobExtras = new AdMobExtras(bundle);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtras(adMobExtras).build();

        // The size is set on the view before loadAd. The container height comes from the same
        // size, so its space is reserved before an ad arrives.
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);

        ViewGroup.LayoutParams params = adContainer.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics(); // Used for dp to pixels.
        // The cast truncates: 50 at a density of 2.625 gives 131.25, stored as 131.
        params.height = (int) (adSize.b() * dm.density);
        adContainer.setLayoutParams(params);

        // Runs only after the unit ID and size have been set, since the AdView needs both before
        // it loads.
        adView.loadAd(adRequest);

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

        Button memoryClear          = (Button) findViewById(2131230802);
        Button memoryRecall         = (Button) findViewById(2131230805);
        Button memoryMinus          = (Button) findViewById(2131230803);
        Button memoryPlus           = (Button) findViewById(2131230804);
        clearHistoryButton      = (Button) findViewById(2131230800);
        historyToggleButton     = (Button) findViewById(2131230801);
        historyList             = (ListView) findViewById(2131230893);
        View line              = findViewById(2131230997);
        View line2             = findViewById(2131231001);
        LinearLayout memoryRow = (LinearLayout) findViewById(2131230889);
        View classic           = findViewById(2131230867);
        TextView headerText    = (TextView) findViewById(2131230988);

        // The key text is the value of Calc.decimalSeparator at this moment. A later change to
        // that field does not update the key.
        decimalpoint.setText(Calc.decimalSeparator);

        // Stylish has parentheses and double zero but no sign, and Standard has all three.
        // Ergonomic and unknown layouts have none, so those variables stay null. Every later use
        // is guarded by the same keyLayout checks.
        if (keyLayout.equals("Stylish")) {
            parentheses = (Button) findViewById(2131230910);
            doubleZero = (Button) findViewById(2131230834);
        } else if (keyLayout.equals("Standard")) {
            sign = (Button) findViewById(2131230942);
            parentheses = (Button) findViewById(2131230910);
            doubleZero = (Button) findViewById(2131230834);
        }

        // Only the delete key's haptic flag is set here.
        if (vibrationEnabled) {
            delete.setHapticFeedbackEnabled(true);
        } else {
            delete.setHapticFeedbackEnabled(false);
        }

        // With memory off, the row and the memory text are removed from the layout (GONE), not
        // just hidden.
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
            // null when nothing has been stored. A stored value must be text Double.parseDouble
            // accepts, such as "1234.5"; anything else throws NumberFormatException when it is
            // formatted below.
            memoryValue = prefsU.getString("memoryStored", null);

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                LinearLayout.LayoutParams classicParams = (LinearLayout.LayoutParams) classic.getLayoutParams();
                // Portrait weights: classic is 0.88 with memory on and 1 with it off. displayTV is
                // 0.75 when a memory value is shown and 0.6 otherwise.
                classicParams.weight = 0.88f;

                LinearLayout.LayoutParams expressionParams = (LinearLayout.LayoutParams) displayTV.getLayoutParams();
                if (memoryValue == null) {
                    memoryTV.setVisibility(View.GONE);
                    expressionParams.weight = 0.6f;
                } else {
                    memoryTV.setVisibility(View.VISIBLE);
                    expressionParams.weight = 0.75f;
                    // The pattern groups by thousands and keeps at most twelve fraction digits.
                    // 1234567.5 becomes 1,234,567.5, 5.0 becomes 5, and 0.1234567890123 becomes
                    // 0.123456789012. The separators come from the default locale, not from
                    // displayFormat, before formatForDisplay gets the text.
                    String memText = new DecimalFormat("#,###.############").format(Double.parseDouble(memoryValue));
                    memText = calculator.formatForDisplay(memText);
                    memoryTV.setText("M " + memText);
                }
            }
            else if (memoryValue == null) {
                // In landscape no weights change; only the memory text's visibility and content
                // are set.
                memoryTV.setVisibility(View.GONE);
            }else {
                memoryTV.setVisibility(View.VISIBLE);
                String memText = new DecimalFormat("#,###.############").format(Double.parseDouble(memoryValue));
                memText = calculator.formatForDisplay(memText);
                memoryTV.setText("M " + memText);
            }
        }

        // Returning true consumes the long press, so no ordinary click follows it. A long press on
        // delete clears everything.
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
                // Looks up the same view ID as displayTV. An empty display is copied as "0".
                String contents = ((TextView) findViewById(2131230827)).getText().toString();
                if ((contents==null) || contents.isEmpty()){
                    contents = "0";
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", contents);
                clipboard.setPrimaryClip(clip);

                // The toast shows the copied text in quotes, followed by a string resource: a
                // display of 42 shows "42" and then that text.
                contents = "\"" + contents + "\" " + getResources().getString(2131492930);
                Toast.makeText(getApplicationContext(), contents, Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Three styling branches follow. The six Material themes use customTypeface, Black uses
        // blackFont, and every other value, including an unknown theme, uses defaultTypeface.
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

            // Memory keys are styled only when memory is on; otherwise their row is GONE.
            if (memoryEnabled) {
                memoryClear.setTypeface(customTypeface);
                memoryRecall.setTypeface(customTypeface);
                memoryMinus.setTypeface(customTypeface);
                memoryPlus.setTypeface(customTypeface);
            }

            // The Material themes and the last branch use the same display colour resources. Black
            // uses its own set.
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
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
            historyList.setDividerHeight(2);
            historyList.setBackgroundColor(getResources().getColor(2131034218));
            line.setBackgroundColor(getResources().getColor(2131034230));
            line2.setBackgroundColor(getResources().getColor(2131034138));

            // All Material themes use one drawable for the digit keys. Only the operator, history
            // and memory keys differ by theme.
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
                // Zeroes only the side padding; top and bottom are kept.
                memoryRow.setPadding(0, memoryRow.getPaddingTop(), 0, memoryRow.getPaddingBottom());
                memoryClear.setTextColor(getResources().getColor(2131034283));
                memoryRecall.setTextColor(getResources().getColor(2131034283));
                memoryMinus.setTextColor(getResources().getColor(2131034283));
                memoryPlus.setTextColor(getResources().getColor(2131034283));
            }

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

            // Zeroes the side and bottom padding and keeps the top.
            classic.setPadding(0, classic.getPaddingTop(), 0, 0);
            LinearLayout historyContainer = (LinearLayout) findViewById(2131230892);
            adContainer.setBackgroundDrawable(getResources().getDrawable(2131165268));
            classic.setBackgroundColor(getResources().getColor(2131034218));
            historyContainer.setBackgroundColor(getResources().getColor(2131034218));
            // In this method only the Material themes assign keypadLayout. The other themes leave
            // it as it was.
            keypadLayout = (LinearLayout) findViewById(2131230883);
            // The keypad background is coloured only in portrait.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                keypadLayout.setBackgroundColor(getResources().getColor(2131034218));
            }

            // Each Material theme uses three drawables. In portrait, plus and memory-clear share
            // one, the other operators share a second, and the history buttons use a third. In
            // landscape, plus joins the operators, and all four memory keys take the drawable plus
            // had in portrait.
            if (theme.equals("Material Indigo")) {
                clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165300));
                historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165300));
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    plus.setBackgroundDrawable(getResources().getDrawable(2131165301));
                    // Ergonomic has no parentheses or sign button, so its branch styles only the
                    // five operators.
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
                    // In landscape this view is shown, and line is hidden with INVISIBLE, which
                    // keeps its space in the layout.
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
                // This branch tests for landscape first, the reverse of the other Material themes.
                // Its drawables follow the same pattern.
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

            // In Black one drawable covers the operators, history and memory keys, with no
            // difference by orientation.
            percent.setBackgroundDrawable(getResources().getDrawable(2131165278));
            minus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            multiply.setBackgroundDrawable(getResources().getDrawable(2131165278));
            divide.setBackgroundDrawable(getResources().getDrawable(2131165278));
            equal.setBackgroundDrawable(getResources().getDrawable(2131165278));
            plus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
            historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
            headerText.setTextColor(getResources().getColor(2131034302));
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034227)));
            // Black draws a 3-pixel divider; the other branches draw 2.
            historyList.setDividerHeight(3);
            historyList.setBackgroundColor(getResources().getColor(2131034217));

            // Black colours only line; line2 keeps whatever the layout gives it.
            line.setBackgroundColor(getResources().getColor(2131034229));

            if (memoryEnabled) {
                memoryClear.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryRecall.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryMinus.setBackgroundDrawable(getResources().getDrawable(2131165278));
                memoryPlus.setBackgroundDrawable(getResources().getDrawable(2131165278));
            }

            if (keyLayout.equals("Stylish")) {
                parentheses.setBackgroundDrawable(getResources().getDrawable(2131165278));
                // doubleZero takes the digit background, while parentheses and sign take the
                // operator background.
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165284));
            } else if (keyLayout.equals("Standard")) {
                sign.setBackgroundDrawable(getResources().getDrawable(2131165278));
                parentheses.setBackgroundDrawable(getResources().getDrawable(2131165278));
                doubleZero.setBackgroundDrawable(getResources().getDrawable(2131165284));
                sign.setTypeface(blackFont);
            } else {
                // In the Black theme with any key layout other than Stylish or Standard, the
                // method ends here. Those layouts leave doubleZero and parentheses null, and the
                // two typeface calls below would throw a NullPointerException on them.
                return;
            }

            doubleZero.setTypeface(blackFont);
            parentheses.setTypeface(blackFont);

        } else {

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
            delete.setImageDrawable(getResources().getDrawable(2131165277));
            clear.setBackgroundDrawable(getResources().getDrawable(2131165310));
            clear.setTextColor(getResources().getColor(2131034324));

            headerText.setTextColor(getResources().getColor(2131034303));
            historyList.setDivider(new ColorDrawable(getResources().getColor(2131034228)));
            historyList.setDividerHeight(2);
            historyList.setBackgroundColor(getResources().getColor(2131034218));

            line.setBackgroundColor(getResources().getColor(2131034230));

            // Only White, Blue, Green, Red and Yellow get key backgrounds here. An unknown theme
            // keeps the layout's own backgrounds, with the default typeface and colours. Each
            // listed theme uses one drawable for the digits, decimal point and double zero, and a
            // second for operators, history, memory, sign and parentheses.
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
}
