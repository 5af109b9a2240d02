package com.eldatia.calculator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.text.DecimalFormat;

public class MainActivity extends Activity {

	//Memory row flag and the fonts of the material, black and color themes.
	static boolean memoryEnabled;
	static Typeface customTypeface;
	static Typeface blackFont;
	static Typeface defaultTypeface;
	
	FrameLayout rootLayout;
	LinearLayout bottomLayout;
	ListView historyList;
	LinearLayout keypadLayout;
	Button clearHistoryButton;
	Button historyToggleButton;
	
	//Initialize history list adapter.
	CustomListAdapter historyAdapter;
	float collapsedHeight;
	
	//Initialize headline list array view.
	ListView headlineList;
	NavigationRowData[] navigationRows;
	
	String displayFormat;
	
	//Initialize global Calculation class.
	Calc calculator = new Calc();
	
	//Initialize stored memory value.
	String memoryValue=null;
	
	/**
	 * Reapplies every user setting to the views that are already on screen, so it can run again
	 * after any setting changes. It reformats both displays, shows or hides the memory row, and
	 * then styles every key for one of three theme families. The fields rootLayout, bottomLayout,
	 * keypadLayout and historyAdapter are used here but never looked up here, so they must be
	 * assigned before this runs. An unknown theme name ends the method early, after fonts and text
	 * colors are set but before key backgrounds are.
	 */
	private void applyPreferences2() {
		
		//Retrieve stored variables.
		SharedPreferences memoryStore = getSharedPreferences("userInfo",0);
		SharedPreferences settingPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// These defaults apply when a setting was never saved: the "Stylish" layout, "Material
		// Indigo" theme and display format "A".
		String layout = settingPreferences.getString("keyLayout", "Stylish");
		String theme = settingPreferences.getString("theme", "Material Indigo");
		displayFormat = settingPreferences.getString("displayFormat","A");

		float density = getResources().getDisplayMetrics().density;
		//Initialize and assign views.
		TextView enteredTextView = (TextView) findViewById(2131230827);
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

		// These three are fields and are looked up again on every call, so they always point at
		// the current content view.
		clearHistoryButton = (Button) findViewById(2131230800);
		historyToggleButton = (Button) findViewById(2131230801);
		historyList=(ListView) findViewById(2131230893);
		View histBottomLine = findViewById(2131230997);
		LinearLayout memoryLayout = (LinearLayout) findViewById(2131230889);
		View numpadLayout = findViewById(2131230867);
		TextView titleText = (TextView) findViewById(2131230988);
		LinearLayout mainLayout = (LinearLayout) findViewById(2131230892);
		
		//Strip the old number format, switch formats and format the displays again.
		String enteredValue = calculator.stripFormatting(enteredTextView.getText().toString());
		String resultValue = calculator.stripFormatting(resultTextView.getText().toString());
		calculator.setDisplayFormat(displayFormat);
		calculator.setSeparatorFormat(displayFormat);
		enteredTextView.setText(calculator.applyFormatting(enteredValue));
		resultTextView.setText(calculator.applyFormatting(resultValue));
		// This is read after setSeparatorFormat, so the decimal key always shows the symbol of the
		// format just chosen.
		decimal.setText(Calc.decimalSymbol);

		//Check for correct layout.
		Button standardOperatorKey=null, extraOperatorKey=null, extraDigitKey=null;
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
			memoryLayout.setVisibility(View.VISIBLE);
			// The stored memory is read only while the memory row is enabled. Otherwise
			// memoryValue keeps whatever it held before, which starts as null.
			memoryValue = memoryStore.getString("memoryStored", null);
			if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				//Scale buttons and main LinearLayout appropriately.
				LinearLayout.LayoutParams displayLayoutParams = (LinearLayout.LayoutParams) numpadLayout.getLayoutParams();
				// A weight of .88 for the number pad leaves room for the memory row. The branch
				// with no memory row uses 1.
				displayLayoutParams.weight=.88f;
				
				//Check if memoryValue is null and update memory text view and button sizing appropriately.
				LinearLayout.LayoutParams enteredTextParams = (LinearLayout.LayoutParams) enteredTextView.getLayoutParams();
				// With no stored value the memory line is hidden and the entered text gets weight
				// .6. When the memory line is shown, the entered text gets .75.
				if(memoryValue==null) {
					memoryText.setVisibility(View.GONE);
					enteredTextParams.weight=.6f;
				}else {
					memoryText.setVisibility(View.VISIBLE);
					enteredTextParams.weight=.75f;
					
					//Format and apply memory display.
					DecimalFormat def = new DecimalFormat("#,###.############");
					String memoryDis = "M "+calculator.applyFormatting(def.format(Double.parseDouble(memoryValue)));
					memoryText.setText(memoryDis);
				}
			}
			else {	
				// In landscape only visibility changes here, and the layout weights are left as
				// the layout file sets them.
				if(memoryValue==null) {
					memoryText.setVisibility(View.GONE);
				}else {
					memoryText.setVisibility(View.VISIBLE);
					//Format and apply memory display.
					DecimalFormat def = new DecimalFormat("#,###.############");
					String memoryDis = "M "+calculator.applyFormatting(def.format(Double.parseDouble(memoryValue)));
					memoryText.setText(memoryDis);
				}
			}
		}else {
			memoryLayout.setVisibility(View.GONE);
			memoryText.setVisibility(View.GONE);
			
			// In landscape with memory disabled, the weights are not touched.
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
			// The memory keys are styled only when the row is enabled. When it is disabled they
			// keep earlier styling while hidden.
			if(memoryEnabled) {
				mc.setTypeface(customTypeface);
				mRecall.setTypeface(customTypeface);
				mMinus.setTypeface(customTypeface);
				mPlus.setTypeface(customTypeface);
			}
			
			//Main text fields and top area.
			enteredTextView.setBackgroundColor(getResources().getColor(2131034218));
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
			// setDividerHeight takes pixels, not dp, so the line gets thinner on denser screens.
			// The "Black" theme uses 3 instead of 2.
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
			
			rootLayout.setBackgroundColor(getResources().getColor(2131034218));
			mainLayout.setBackgroundColor(getResources().getColor(2131034218));
			numpadLayout.setBackgroundColor(getResources().getColor(2131034218));
			keypadLayout.setBackgroundColor(getResources().getColor(2131034218));
			// bottomLayout is colored only in portrait. In landscape it keeps its previous color.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(2131034218));
			}
			historyList.setAdapter(historyAdapter);
			
			clearHistoryButton.setTextColor(getResources().getColor(2131034283));
			historyToggleButton.setTextColor(getResources().getColor(2131034283));
			
			if(memoryEnabled) {
				memoryLayout.setBackgroundColor(getResources().getColor(2131034218));
				// Material themes clear the memory row's side padding and keep its top and bottom.
				// This undoes the side padding that the other themes add in portrait.
				memoryLayout.setPadding(0, memoryLayout.getPaddingTop(), 0, memoryLayout.getPaddingBottom());
				mc.setTextColor(getResources().getColor(2131034283));
				mRecall.setTextColor(getResources().getColor(2131034283));
				mMinus.setTextColor(getResources().getColor(2131034283));
				mPlus.setTextColor(getResources().getColor(2131034283));
			}
			
			// In "Stylish", extraOperatorKey gets its background later from the per-color operator
			// drawable. Only its text color and font are set here.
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
			
			// Material keys sit edge to edge: side and bottom padding are cleared and the top
			// padding is kept. The other themes add 3dp on the sides instead.
			numpadLayout.setPadding(0, numpadLayout.getPaddingTop(), 0, 0);
			
			//Drawables of the chosen material color: history buttons, operator keys and accent keys.
			int historyButtonBackground, operatorBackground, accentBackground;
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
				return;
			}
			
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(historyButtonBackground));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(historyButtonBackground));
			
			// Each theme family sets both of these landscape views explicitly. Material shows the
			// view and hides the bottom line, while the other two families do the reverse.
			// Reapplying a theme therefore undoes whatever the previous theme left, and a new
			// theme must set both as well.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				// In portrait the backspace key uses the accent drawable. In landscape it uses the
				// operator drawable.
				backspace.setBackgroundDrawable(getResources().getDrawable(accentBackground));
			}else {
				backspace.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				findViewById(2131230829).setVisibility(View.VISIBLE);
				histBottomLine.setVisibility(View.INVISIBLE);
			}
			
			// "Ergonomic" has no extra keys, since they are null for it, so only the five common
			// operators are styled. A layout with any other name gets no operator backgrounds in
			// material themes.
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
			
			// The mc key always takes the accent drawable. The other memory keys use the operator
			// drawable in portrait and the accent drawable in landscape.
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
			mainLayout.setBackgroundColor(getResources().getColor(2131034139));
			numpadLayout.setBackgroundColor(getResources().getColor(2131034139));
			keypadLayout.setBackgroundColor(getResources().getColor(2131034139));
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(2131034139));
			}else {
				findViewById(2131230829).setVisibility(View.INVISIBLE);
				histBottomLine.setVisibility(View.VISIBLE);
			}
			historyList.setAdapter(historyAdapter);
			
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(2131165278));
			clearHistoryButton.setTextColor(getResources().getColor(2131034331));
			historyToggleButton.setTextColor(getResources().getColor(2131034331));
			titleText.setTextColor(getResources().getColor(2131034302));
			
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
				
				// Side padding on the memory row is added in portrait only. In landscape it keeps
				// the padding it already had.
				if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
					int pTop = memoryLayout.getPaddingTop(), pBottom = memoryLayout.getPaddingBottom();
					memoryLayout.setPadding(paddingTwoAmount, pTop, paddingTwoAmount, pBottom);
				}
			}
			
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
			// In the color themes, operators and digits share one text color, so the key drawables
			// alone tell the two apart.
			add.setTextColor(getResources().getColor(2131034332));
			subtraction.setTextColor(getResources().getColor(2131034332));
			multiply.setTextColor(getResources().getColor(2131034332));
			divide.setTextColor(getResources().getColor(2131034332));
			equalsButton.setTextColor(getResources().getColor(2131034332));
			backspace.setTextColor(getResources().getColor(2131034332));
			clearHistoryButton.setTextColor(getResources().getColor(2131034332));
			historyToggleButton.setTextColor(getResources().getColor(2131034332));
			
			if(memoryEnabled) {
				mc.setTypeface(defaultTypeface);
				mRecall.setTypeface(defaultTypeface);
				mMinus.setTypeface(defaultTypeface);
				mPlus.setTypeface(defaultTypeface);
				mc.setTextColor(getResources().getColor(2131034332));
				mRecall.setTextColor(getResources().getColor(2131034332));
				mMinus.setTextColor(getResources().getColor(2131034332));
				mPlus.setTextColor(getResources().getColor(2131034332));
				// This is the same portrait-only side padding on the memory row as in the "Black"
				// theme.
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
			
			// This uses the same padding rule as the "Black" theme: 5dp at the bottom in portrait,
			// 3dp in landscape, and the top is kept.
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingFiveAmount);
			}else {
				numpadLayout.setPadding(paddingTwoAmount, numpadLayout.getPaddingTop(), paddingTwoAmount, paddingTwoAmount);
			}
			
			//Drawables and background color of the chosen color theme.
			int keyBackground, operatorBackground, themeColor;
			// themeColor fills the root, main, number pad and keypad backgrounds. In portrait it
			// also fills the bottom bar and, when enabled, the memory row.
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
			mainLayout.setBackgroundColor(getResources().getColor(themeColor));
			numpadLayout.setBackgroundColor(getResources().getColor(themeColor));
			keypadLayout.setBackgroundColor(getResources().getColor(themeColor));
			if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
				bottomLayout.setBackgroundColor(getResources().getColor(themeColor));
			}else {
				findViewById(2131230829).setVisibility(View.INVISIBLE);
				histBottomLine.setVisibility(View.VISIBLE);
			}
			historyList.setAdapter(historyAdapter);
			
			clearHistoryButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			historyToggleButton.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			
			// The memory keys use the operator drawable in both orientations, unlike the material
			// themes.
			if(memoryEnabled) {
				memoryLayout.setBackgroundColor(getResources().getColor(themeColor));
				mc.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mRecall.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mMinus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
				mPlus.setBackgroundDrawable(getResources().getDrawable(operatorBackground));
			}
			
			// Only the extra keys get backgrounds here. Their fonts and text colors were set
			// before the theme check.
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

}
