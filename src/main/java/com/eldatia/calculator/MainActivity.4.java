package com.eldatia.calculator;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class MainActivity extends Activity {

    Calc calculator = new Calc();
    /**
     * Raising this value shows the changes dialog once to every user whose stored "versionCode" is
     * lower, e.g. a stored 25 against 26.
     */
    static int currentVersionCode = 26; // the current " What's new" is for this version.
    static int currentIndex;
    static boolean isNewUser = false;      // if it's the first time opening the app.
    static Typeface customTypeface;
    static Typeface blackFont;
    static Typeface defaultTypeface;
    static boolean vibrationEnabled = true; // vibration on button hit
    static ArrayList<String> expressionHistory = new ArrayList<>(); // the history array
    AlertDialog alertDialog;

    FrameLayout displayPanel;
    FrameLayout displayFrame; // only looked up in landscape

    LinearLayout keypadLayout;
    LinearLayout historyPanel; // the hidden history panel
    boolean initialized = false; // set once a drag on the history bars moves more than 10 pixels
    FrameLayout rootLayout;
    LinearLayout bottomLayout;
    LinearLayout contentLayout;


    ListView historyList;
    Button clearHistoryButton, historyToggleButton; // the history buttons
    TextView emptyHistoryText; // text displayed when no history entries exist

    CustomListAdapter historyAdapter; // the history adapter - loading elements into the history listView
    static int contentHeight, minHeight; // bounds for resizing the history panel
    float expandedHeight, collapsedHeight; // history height when fully expanded, and when it's collapsed
    DrawerLayout drawerLayout; // menu drawer
    ListView navigationList; // the menu
    NavigationRowData[] navigationRows; // the options inside the menu
    NavigationListAdapter navigationAdapter; // add elements into the menu. add row data, etc.

    private FirebaseAnalytics analytics;

    AdView adView;

    void populateNavigationRows(){
        // Add all the menu items and details

        navigationRows = new NavigationRowData[13]; // thirteen rows in the menu
        // The array index is the position handed to handleMenuAction(), so reordering rows changes
        // which action each row triggers.
        navigationRows[0] = new NavigationRowData(getString(2131492991), null,false, false, null);
        navigationRows[1] = new NavigationRowData(getString(2131493034), "vibration",false, true, null);
        navigationRows[2] = new NavigationRowData(getString(2131492966), "memory", false, true, null);
        navigationRows[3] = new NavigationRowData(getString(2131492962), "keypad", false, false, "keypad");
        navigationRows[4] = new NavigationRowData(getString(2131493012), "theme", false, false, "theme");
        navigationRows[5] = new NavigationRowData(getString(2131492933), "format", false, false, "format");
        navigationRows[6] = new NavigationRowData(getString(2131492986), null, true, false, null);
        navigationRows[7] = new NavigationRowData(getString(2131493008), "na", false, false, null);
        navigationRows[8] = new NavigationRowData(getString(2131492947), "na", false, false, null);
        navigationRows[9] = new NavigationRowData(getString(2131492995), "na", false, false, null);
        navigationRows[10] = new NavigationRowData(getString(2131493032), "na", false, false, null);
        navigationRows[11] = new NavigationRowData(getString(2131492985), "na", false, false, null);
        navigationRows[12] = new NavigationRowData(getString(2131492903), "na", false, false, null);

    }



        /**
         * Runs for every returning activity, whatever the request and result codes are, and
         * rebuilds the screen from the current preferences.
         */
        @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The display text, the sub-display text and the three flags are read from the views bound
        // before applyPreferences() runs; the views are looked up again afterwards, so these reads
        // must stay above it.
        TextView ListTextMain = calculator.k.d();
        CharSequence displayValue = calculator.O(ListTextMain.getText().toString());
        boolean commaMode = calculator.k.c;
        int decimalPlaces = calculator.k.d;
        boolean minus = calculator.k.e;

        TextView operationsTextMain =calculator.q();
        CharSequence subDisplayValue = calculator.O(operationsTextMain.getText().toString());

        applyPreferences();

        ListTextMain = findViewById(R.id.main_textView);

        calculator.S(ListTextMain,this);
        calculator.U(ListTextMain);
        ListTextMain.setText(calculator.T(displayValue.toString()));

        operationsTextMain = findViewById(R.id.operation_textView);
        calculator.a0(operationsTextMain);
        // An operator string wrapped in commas has those commas turned into spaces before T()
        // runs, e.g. ",x," becomes " x ".
        if(subDisplayValue.toString().contains("," + getResources().getString(2131492975) + ",")){
            subDisplayValue = subDisplayValue.toString().replace("," + getResources().getString(2131492975) + ",", " " + getResources().getString(2131492975) + " ");
        }
        subDisplayValue = calculator.T(subDisplayValue.toString());
        operationsTextMain.setText(subDisplayValue);

        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.Y(operationTextView);

        TextView memcolorTextView = (TextView)findViewById(R.id.memcolor_textView);
        calculator.V(memcolorTextView);

        Enum o = calculator.a();
        String n = calculator.l.getClass().getSimpleName() ;
        // The operator symbol only shows while an operation is set and the state's simple class
        // name contains NumberBState or OperationState; onRestoreInstanceState applies the same
        // rule.
        if(o != null && (n.contains("NumberBState") || n.contains("OperationState"))) {

            String operationString = o.toString();

            if (operationString == "PLUS")
                operationTextView.setText("+");
            else if (operationString == "MINUS")
                operationTextView.setText("-");
            else if (operationString == "TIMES")
                operationTextView.setText("x");
            else if (operationString == "DIVIDE")
                operationTextView.setText("÷");
        }

        // A display of exactly "0" adds no digit. Otherwise every character except "," and "." is
        // added, e.g. "12.5" adds "1", "2", "5".
        if(!(displayValue.length() == 1 && displayValue.charAt(0) == '0')) {
            for (int index = 0; index < displayValue.length(); index++)
            {
                String s = Character.toString(displayValue.charAt(index));
                if (s.equals(",") || s.equals("."));
                else
                    calculator.k.b.add(s); // add the current value
            }
        }

        // The captured flags are written back only after S(), U() and the digit loop have run.
        calculator.k.c = commaMode;
        calculator.k.d = decimalPlaces;
        calculator.k.e = minus;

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

        // In portrait, displayFrame is not assigned here.
        if(getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            displayFrame = (FrameLayout)findViewById(R.id.displayFrame);
        }

        observeLayoutSize();
        resizeLayouts();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back closes it instead of leaving the activity.
        if(drawerLayout.A(navigationList)) {
            drawerLayout.d(navigationList);
        }
        else { // don't close the app if drawer is open
            super.onBackPressed();
        }
    }

    public void onClickButton(View v) {
        if(vibrationEnabled)
        {
            Vibrator vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrate.vibrate(19);
        }
        CustomAnimation a = null;

        switch(v.getId())
        {
            case R.id.bnumber0_:
                calculator.L(Number.ZERO);
                break;
            case R.id.one_:
                calculator.L(Number.ONE);
                break;
            case R.id.two_:
                calculator.L(Number.TWO);
                break;
            case R.id.three_:
                calculator.L(Number.THREE);
                break;
            case R.id.doubleZero_:
                calculator.L(Number.DOUBLE_ZERO);
                break;
            case R.id.four_:
                calculator.L(Number.FOUR);
                break;
            case R.id.five_:
                calculator.L(Number.FIVE);
                break;
            case R.id.six_:
                calculator.L(Number.SIX);
                break;
            case R.id.seven_:
                calculator.L(Number.SEVEN);
                break;
            case R.id.eight_:
                calculator.L(Number.EIGHT);
                break;
            case R.id.nine_:
                calculator.L(Number.NINE);
                break;
            case R.id.comma:
                calculator.L(Number.COMMA);
                break;
            case R.id.eval:
                calculator.M(Operation.PLUS);
                break;
            case R.id.eval2:
                calculator.M(Operation.MINUS);
                break;
            case R.id.eval3:
                calculator.M(Operation.TIMES);
                break;
            case R.id.eval4:
                calculator.M(Operation.DIVIDE);
                break;
            case R.id.equal:
                calculator.N();
                break;
            case R.id.sqrt:
                calculator.F();
                break;
            case R.id.squaredOperation:
                calculator.E();
                break;
            case R.id.oneDevide:
                calculator.G();
                break;
            case R.id.backspace:
                calculator.B();
                break;
            case R.id.mPlusOperation:
                calculator.I();
                break;
            case R.id.mMinusOperation:
                calculator.J();
                break;
            case R.id.mResetOperation:
                calculator.K();
                break;
            case R.id.mRecall:
                calculator.H();
                break;
            case R.id.main_textView:
                // A history panel within 10 px of minHeight counts as collapsed, so a tap on the
                // display expands it.
                if(minHeight + 10 < historyPanel.getHeight()) // history view is expanded
                {
                    a = new CustomAnimation(historyPanel, 100, 1); // hide
                }
                else // history is collapsed -> expand it
                {
                    // A fresh adapter is built on every expand so the list shows the current
                    // expressionHistory.
                    historyAdapter = new CustomListAdapter(this, expressionHistory);
                    historyList.setAdapter(historyAdapter);

                    setupHistoryClicks();

                    if (expressionHistory.size() == 0) emptyHistoryText.setVisibility(View.VISIBLE);
                    else emptyHistoryText.setVisibility(View.GONE);

                    a = new CustomAnimation(historyPanel, 100, 0); // show
                }
                break;
            case R.id.clrhistory_button: // clear button - from history panel
                expressionHistory.clear();
                // The cleared history is saved as an empty JSON array, "[]", under "history".
                // commit() writes synchronously.
                SharedPreferences sharedPreferences = getSharedPreferences("userInfo", 0);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString("history", new JSONArray(expressionHistory).toString());
                sharedPreferencesEditor.commit();

                historyAdapter = new CustomListAdapter(this, expressionHistory);
                historyList.setAdapter(historyAdapter);

                emptyHistoryText.setVisibility(View.VISIBLE);
                break;
            case R.id.history_button: //collapse button - from expanded history
                a = new CustomAnimation(historyPanel, 100, 1); // hide
                break;
            case R.id.drawerToggle: // menu open (hamburger) button pressed
                drawerLayout.G(navigationList);
                break;
        }
        // Only the cases that set an animation start one. All other buttons leave the panel alone.
        if(a != null) {
            historyPanel.startAnimation(a);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The default locale is forced to English before anything else runs. From here on,
        // locale-dependent formatting follows English rules, e.g. "." as the decimal separator.
        Locale.setDefault(new Locale("en"));

        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before the content view is set, so it precedes
        // applyPreferences() and the view lookups below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        customTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light-2014.ttf");
        blackFont = Typeface.createFromAsset(getAssets(), "Roboto-Thin.ttf");
        defaultTypeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");

        analytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        applyPreferences();

        TextView ListTextMain = (TextView)findViewById(R.id.main_textView);

        calculator.S(ListTextMain,this);
        calculator.U(ListTextMain);

        TextView operationsTextMain =(TextView)findViewById(R.id.operation_textView);
        calculator.a0(operationsTextMain);

        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.Y(operationTextView);

        TextView memcolorTextView = (TextView)findViewById(R.id.memcolor_textView);
        calculator.V(memcolorTextView);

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

        observeLayoutSize();

        SharedPreferences sharedPreferences = getSharedPreferences("userInfo", 0);
        // With no stored values, the user counts as new and the stored version code is 0, so a
        // fresh install always reaches the dialog below.
        isNewUser = sharedPreferences.getBoolean("newUser", true);
        currentIndex = sharedPreferences.getInt("versionCode", 0);

        // show version changes dialog
        if (currentIndex < currentVersionCode) {
            // The version is stored before the dialog is shown, so the dialog does not appear
            // again even if it is never dismissed.
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putInt("versionCode", currentVersionCode);
            sharedPreferencesEditor.commit();

            final Dialog dialog = new Dialog(this, 2131558769);

            // The welcome layout is used only when no version was ever stored and the user is new.
            // Every other upgrade gets the changes layout.
            if(currentIndex == 0 && isNewUser) {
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

            // The title divider is looked up by the platform id name, because it has no id
            // constant in this package.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(getResources().getColor(2131034212));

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

        loadHistory();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationList = (ListView) findViewById(R.id.left_drawer);

        populateNavigationRows();

        navigationAdapter = new NavigationListAdapter(this, navigationRows);

        navigationList.setAdapter(navigationAdapter);

        navigationList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout.O(2131165335, Gravity.START);
    }


    /**
     * arg2 is the clicked row's position, which matches the index in navigationRows.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener { // when a row in the menu is clicked
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            handleMenuAction(arg2);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // A new adapter is built on each resume. The touch listener attaches it on ACTION_DOWN so
        // the list is current when a drag starts.
        historyAdapter = new CustomListAdapter(this, expressionHistory);

        View.OnTouchListener resizeListener = new View.OnTouchListener() {
            // The drag state lives in this listener, which is recreated on every onResume and
            // shared by the three views below.
            float rawY = 0, oldRawY = 0;
            float oldHeight;
            boolean movingDown = false;
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) { // touch bottom bar and drag to resize
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: // touched
                        // Reset on every press. A tap that never moves more than 10 px does not
                        // snap the panel when released.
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
                        float newY = event.getRawY() - rawY;
                        if (Math.abs(newY) > 10)
                            initialized = true;
                        // A height outside [minHeight, contentHeight] is ignored, and the panel
                        // keeps its last size. For example, with oldHeight 300, a 50 px drag down
                        // gives 350 only if contentHeight is at least 350.
                        if(oldHeight + newY >= minHeight && oldHeight + newY <= contentHeight) // keep the height within the resize bounds
                        {
                            ViewGroup.LayoutParams params = historyPanel.getLayoutParams();
                            params.height = (int)(oldHeight + newY);
                            historyPanel.setLayoutParams(params);
                        }
                        // The direction comes from the last move event alone, not the whole drag.
                        // A long drag down that ends with a small upward motion therefore
                        // collapses the panel.
                        movingDown = event.getRawY() > oldRawY;
                        oldRawY = event.getRawY();
                        // Returning false leaves the event unconsumed, so the views' own click
                        // handling still runs.
                        return false;
                    case MotionEvent.ACTION_UP: // released
                    case MotionEvent.ACTION_CANCEL:
                        if(initialized) {
                            int currentHeight = historyPanel.getHeight();
                            ValueAnimator valueAnimator;

                            // Downward snaps to expandedHeight and upward snaps to
                            // collapsedHeight, each over 150 ms. A tension of 0 gives no
                            // overshoot, only an ease-out.
                            if (movingDown) {
                                valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(historyPanel), currentHeight, (int) expandedHeight).setDuration(150);
                                valueAnimator.setInterpolator(new OvershootInterpolator(0.0f));
                            } else {
                                valueAnimator = ValueAnimator.ofObject(new HeightEvaluator(historyPanel), currentHeight, (int) collapsedHeight).setDuration(150);
                                valueAnimator.setInterpolator(new OvershootInterpolator(0.0f));
                            }
                            valueAnimator.start();
                        }
                }
                return false;
            }
        };

        TextView mainResultView = (TextView)findViewById(R.id.main_textView);
        mainResultView.setOnTouchListener(resizeListener);
        clearHistoryButton.setOnTouchListener(resizeListener);
        historyToggleButton.setOnTouchListener(resizeListener);
        if (adView != null) {
            adView.d();
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        TextView ListTextS = (TextView)findViewById(R.id.main_textView);
        // These keys must match the ones written in onSaveInstanceState.
        CharSequence displayValue = savedInstanceState.getCharSequence("displayValue");
        ListTextS.setText(calculator.T(displayValue.toString()));

        // Unlike onActivityResult, a lone "0" is added as a digit when commaMode was saved as
        // true. This keeps the leading zero of a number like "0," that was being typed.
        if(!(displayValue.length() == 1 && displayValue.charAt(0) == '0') || (savedInstanceState.getBoolean("commaMode")) ) {
            for (int index = 0; index < displayValue.length(); index++)
            {
                String s = Character.toString(displayValue.charAt(index));
                if (s.equals(",") || s.equals("."));
                else
                    calculator.k.b.add(s); // add the current value
            }
        }

        TextView operationsTextS = (TextView)findViewById(R.id.operation_textView);
        CharSequence subDisplayValue = savedInstanceState.getCharSequence("subDisplayValue");
        subDisplayValue = calculator.T(subDisplayValue.toString());
        operationsTextS.setText(subDisplayValue);

        calculator.k.c = savedInstanceState.getBoolean("commaMode");
        calculator.k.d = savedInstanceState.getInt("decimalPlaces");
        calculator.k.e = savedInstanceState.getBoolean("minus");

        calculator.P(savedInstanceState.getDouble("A"));
        calculator.Q(savedInstanceState.getDouble("B"));
        calculator.W(savedInstanceState.getBoolean("memoryRecalled"));

        // "op" is only written when an operation was set. A missing key or an unrecognised name
        // both restore as no operation.
        if(savedInstanceState.getString("op") != null) {
            if (savedInstanceState.getString("op").equals("PLUS"))
                calculator.m(Operation.PLUS);
            else if (savedInstanceState.getString("op").equals("MINUS"))
                calculator.m(Operation.MINUS);
            else if (savedInstanceState.getString("op").equals("TIMES"))
                calculator.m(Operation.TIMES);
            else if (savedInstanceState.getString("op").equals("DIVIDE"))
                calculator.m(Operation.DIVIDE);
            else
                calculator.m(null);
        }
        else
            calculator.m(null);

        // The state is matched by substring against its saved toString(). Anything unmatched falls
        // back to NumberAState.
        if(savedInstanceState.getString("state").contains("NumberAState"))
            calculator.y(NumberAState.j());
        else if(savedInstanceState.getString("state").contains("OperationState"))
            calculator.y(OperationState.j());
        else if(savedInstanceState.getString("state").contains("NumberBState"))
            calculator.y(NumberBState.j());
        else if(savedInstanceState.getString("state").contains("ResultState"))
            calculator.y(ResultState.j());
        else
            calculator.y(NumberAState.j());


        TextView operationTextView = findViewById(R.id.operation_textView2);
        calculator.Y(operationTextView);

        Enum o = calculator.a();
        String n = calculator.l.getClass().getSimpleName() ;
        if(o != null && (n.contains("NumberBState") || n.contains("OperationState"))) {

            String operationString = o.toString();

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

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        TextView ListTextS = (TextView)findViewById(R.id.main_textView);
        savedInstanceState.putCharSequence("displayValue", calculator.O(ListTextS.getText().toString()));

        TextView operationsTextS = (TextView)findViewById(R.id.operation_textView);
        savedInstanceState.putCharSequence("subDisplayValue", calculator.O(operationsTextS.getText().toString()));

        savedInstanceState.putBoolean("commaMode", calculator.k.c);
        savedInstanceState.putInt("decimalPlaces", calculator.k.d);
        savedInstanceState.putBoolean("minus", calculator.k.e);

        savedInstanceState.putDouble("A", calculator.e());
        savedInstanceState.putDouble("B", calculator.C());
        savedInstanceState.putBoolean("memoryRecalled", calculator.D());
        // The enum is stored by name() so the restore can compare it against the literal constant
        // names.
        if(calculator.a() != null)
           savedInstanceState.putString("op",calculator.a().name()); // enum
        // onRestoreInstanceState searches this string for the state class names, so the state's
        // toString() must contain them.
        savedInstanceState.putString("state",calculator.l.toString()); // state
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null)
        {
            adView.c();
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
