package com.eldatia.calculator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.plus.PlusShare;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;

public class MainActivity extends Activity{

	//State variables
	static int currentMode = 0;
	static boolean vibrationEnabled = true;
	static boolean memoryEnabled = false;
	String memoryValue = null;
	/**
	 * Set from measured view sizes in observeLayoutSize. They stay 0 until the first layout pass.
	 */
	static int contentHeight, HIGH, contentWidth;
	static boolean stateFlag = false;
	LinearLayout displayPanel;
	String displayFormat;
	static Typeface customTypeface;
	Calc calculator = new Calc();

	//Navigation drawer, history and layout views
	DrawerLayout drawerLayout;
	ListView drawerList;
	/**
	 * Static, so the list outlives recreate(). It is refilled by loadHistory.
	 */
	static ArrayList<String> expressionHistory = new ArrayList<String>();
	LinearLayout historyPanel;
	ListView historyList;
	FrameLayout adContainer2;
	NavigationListAdapter navigationAdapter;
	float expandedHeight;
	/**
	 * Holds the most recently built choice dialog. Its listeners dismiss through this field, and
	 * the divider code after the switch reads it.
	 */
	AlertDialog alertDialog;

	private class DrawerItemClickListener implements AdapterView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id){
			handleMenuAction(position);
		}
	}

	/**
	 * Runs one navigation drawer action by its list position. Positions 0 and 6 have no case and
	 * do nothing here. The case numbers must stay in step with the order of the drawer items.
	 */
	private void handleMenuAction(int position){

		//The toggle items (1 and 2) leave the navigation drawer as it is.
		if(position !=1 && position != 2)
		drawerLayout.d(drawerList);

		//Get the preferences. Then put them in a blank editor and
		//finally commit the results when finished.
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// One editor is made on every call. The choice listeners below keep a reference to it and
		// commit it only when an item is picked.
		SharedPreferences.Editor editor = preferences.edit();

		AlertDialog.Builder builder;
		String defaultTheme = "Material Indigo";

		//Retrieve the current theme and set it for the alertdialog.
		String currentTheme = preferences.getString("theme", defaultTheme);
		// Each legacy theme shares a dialog style with a Material theme: Black, White and Blue use
		// the Indigo style, Red uses Material Red, Green uses Material Green, and Yellow uses
		// Material Amber. An unknown stored name falls back to the Indigo style. The same grouping
		// appears for the share dialog and for the divider colours, so change all of them
		// together.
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
			// Left empty on purpose, because the negative button already dismisses the dialog
			// without any extra code.
			public void onClick(DialogInterface dialog, int position){
			}
		});

		switch (position){

		//Upon selecting a navigation drawer item.

		//Vibrate
		case 1:

			// The static flag and the stored preference are flipped together, so the in-memory
			// state matches what was saved. The 19 ms buzz runs only when vibration is switched
			// on, as feedback.
			if (vibrationEnabled){
				editor.putBoolean("vibration", false);
				vibrationEnabled = false;
			}
			else{
				editor.putBoolean("vibration", true);
				vibrationEnabled = true;
				((android.os.Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(19);
			}
			editor.commit();
			// Redraws the drawer rows so that the toggle item shows its new state.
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
			
			// Called after commit, so it runs once the new memory value has been saved.
			applyPreferences2();
			break;

			//Layout
		case 3:
			// The order here, the checks below and the cases in the listener all use the same
			// indexes: 0 Standard, 1 Stylish, 2 Ergonomic.
			CharSequence[] layoutStyles = {getString(2131492964), getString(2131492965), getString(2131492963)};

			String keyLayout = preferences.getString("keyLayout", "Stylish");
			// 1 matches the "Stylish" default. An unknown stored value also leaves item 1 checked.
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
					editor.commit();
					// A new key layout takes effect only when the activity is rebuilt. Static
					// fields keep their values through recreate().
					recreate();
					alertDialog.dismiss();
				}
			});

			alertDialog = builder.create();
			alertDialog.show();
			break;

			//Themes
		case 4:
			// These twelve labels are in the same order as the itemName checks and the listener
			// cases 0 to 11. An unknown stored theme checks item 0.
			CharSequence[] themes = {getString(2131493019), getString(2131493021), getString(2131493018), getString(2131493016), getString(2131493020), getString(2131493017), getString(2131493013), getString(2131493023), getString(2131493014), getString(2131493015), getString(2131493022), getString(2131493024)};

			defaultTheme = "Material Indigo";

			String theme = preferences.getString("theme", defaultTheme);
			int itemName = 0;

			if (theme.equals("Material Indigo"))
				itemName = 0;
			else if (theme.equals("Material Red"))
				itemName = 1;
			else if (theme.equals("Material Green"))
				itemName = 2;
			else if (theme.equals("Material Amber"))
				itemName = 3;
			else if (theme.equals("Material Pink"))
				itemName = 4;
			else if (theme.equals("Material Brown"))
				itemName = 5;
			else if (theme.equals("Black"))
				itemName = 6;
			else if (theme.equals("White"))
				itemName = 7;
			else if (theme.equals("Blue"))
				itemName = 8;
			else if (theme.equals("Green"))
				itemName = 9;
			else if (theme.equals("Red"))
				itemName = 10;
			else if (theme.equals("Yellow"))
				itemName = 11;

			builder.setTitle(getString(2131493012));
			builder.setSingleChoiceItems(themes, itemName, new DialogInterface.OnClickListener(){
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

			// The defaultTheme variable is reused here as the default display format "A".
			defaultTheme = "A";

			String format = preferences.getString("displayFormat", defaultTheme);
			int format2 = 0;

			if (format.equals("A"))
				format2 = 0;
			else if (format.equals("B"))
				format2 = 1;
			else if (format.equals("C"))
				format2 = 2;
			else if (format.equals("D"))
				format2 = 3;

			builder.setTitle(getString(2131492933));
			builder.setSingleChoiceItems(formatChoices, format2, new DialogInterface.OnClickListener(){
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

			// getIdentifier returns 0 when this platform has no title divider, so the view can be
			// null and is checked before use.
			int dividerHeader = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
			View divider = dialog.findViewById(dividerHeader);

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

			// The button listeners below use this final reference to dismiss the share dialog.
			final Dialog finalDialog3 = dialog;
			TextView email = (TextView) dialog.findViewById(2131230837);
			TextView facebook = (TextView) dialog.findViewById(2131230843);
			TextView twitter = (TextView) dialog.findViewById(2131230995);
			TextView plus = (TextView) dialog.findViewById(2131230853);

			email.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					// Each share button closes the dialog first and then leaves for another app.
					finalDialog3.dismiss();
					Uri uri = Uri.parse("mailto:?subject=" + view.getContext().getResources().getString(2131492944) + "&body=" + view.getContext().getResources().getString(2131492942));
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(uri);
					view.getContext().startActivity(Intent.createChooser(intent, view.getContext().getResources().getString(2131493004)));
				}
			});

			plus.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					finalDialog3.dismiss();

					Intent shareIntent = new PlusShare.Builder(view.getContext())
					.d("text/plain")
					.c(view.getContext().getResources().getString(2131492957))
					.b(Uri.parse("https://play.google.com/store/apps/details?id=com.eldatia.calculator"))
					.a();

					// If no app can handle the share intent, the store page of the sharing app is
					// opened instead.
					try{
						view.getContext().startActivity(shareIntent);
					}catch (ActivityNotFoundException e){
						Intent shareIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.plus"));
						view.getContext().startActivity(shareIntent2);
					}
				}
			});

			facebook.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View view){
					finalDialog3.dismiss();

					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.eldatia.calculator");
					// Limits the send intent to one package. When that package is missing, the
					// catch below opens its store page.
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
					finalDialog3.dismiss();
					String tweetUrl = null;

					String text = view.getContext().getResources().getString(2131493028);
					try{
						// The text is URL-encoded to fit in the query, so spaces become '+'. UTF-8
						// is always available, so tweetUrl stays null only if the catch runs.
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
			Uri uri = Uri.parse(getResources().getString(2131492941));
			Intent goToMarket = new Intent(Intent.ACTION_SENDTO);
			goToMarket.setData(uri);
			Intent chooser = Intent.createChooser(goToMarket, getResources().getString(2131492947));
			startActivity(chooser);
			break;
			//Store pages
		case 9:
			// The market: scheme needs an installed app that handles it. This call has no catch.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eldatia.calculator"));
			startActivity(intent);
			break;
		case 10:
			Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eldatia.calculatorpro"));
			startActivity(intent2);
			break;
		case 11:
			Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:EldaTia"));
			startActivity(intent3);
			break;
			//About
		case 12:
			Intent intent4 = new Intent(this, About.class);
			startActivity(intent4);
			break;
		default:
			break;
		}
		// Only positions 3, 4 and 5 have just shown alertDialog, so its view exists here. For
		// other positions the field may be null or left over from an earlier dialog.
		if (position == 3 || position == 4 || position == 5){

			defaultTheme = "Material Indigo";

			String currentTheme4 = preferences.getString("theme", defaultTheme);
			// The same title divider lookup as in the share dialog. It returns 0 when the id is
			// absent, which leaves buttonDivider null.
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
	 * Sizes are read in a global layout callback because getHeight() and getWidth() return 0
	 * before layout. The listener removes itself, so resizeLayouts runs only once per call.
	 */
	public void observeLayoutSize(){
		adContainer2.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener(){
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout(){

						contentHeight = adContainer2.getHeight();

						HIGH = displayPanel.getHeight();

						contentWidth = adContainer2.getWidth();

						resizeLayouts();

						final int sdk_int = Build.VERSION.SDK_INT;
						// removeOnGlobalLayoutListener exists from API 16. Older versions need the
						// deprecated name, which is why the warning is suppressed.
						if (sdk_int >= Build.VERSION_CODES.JELLY_BEAN)
							adContainer2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						else
							adContainer2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					}
				});
	}

	/**
	 * Clearing first keeps repeated calls from duplicating entries. History is a JSON string array
	 * stored under "history". A missing key reads as "[]", which gives an empty list. If parsing
	 * fails partway, the entries read before the failure are kept.
	 */
	public void loadHistory(){
		expressionHistory.clear();

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences sharedPreferences = getSharedPreferences("userInfo", 0);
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
	 * Clicking a history row restores its expression, result, operands and operator into the
	 * calculator, then closes the history panel.
	 */
	public void setupHistoryClicks(){
		historyList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3){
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

				calculator.setExpression(inputString);
				input.setText(resultString);
				// Commas are removed before parsing, so "1,234.5" becomes 1234.5. Each operand
				// view must hold a plain number once the commas are gone.
				calculator.setLeftOperand(Double.parseDouble(leftOperandHistory.getText().toString().replaceAll(",", "")));
				calculator.setRightOperand(Double.parseDouble(rightOperandHistory.getText().toString().replaceAll(",", "")));
				if (operatorString != null){
					// "x" and "÷" are the display symbols for times and divide. Any other text
					// clears the operation.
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
				calculator.setResultState(ResultState.historyState());
				historyPanel.startAnimation(new CustomAnimation(historyPanel, 100, 1));

				// Runs last so the display reflects every value set above.
				calculator.refresh();
			}
		});
	}
}
