package com.eldatia.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Says what the app is. MainActivity starts it from the drawer's last row.
 */
public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.about_text);
        setContentView(text);
    }
}
