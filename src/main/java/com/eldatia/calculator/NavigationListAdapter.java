/*
 * Supplies the drawer rows from a fixed NavigationRowData array, indexed directly by list
 * position. Each getView call reuses or inflates a navigation_row view and resets all three
 * children from the row data and the default shared preferences as they stand at that moment: the
 * title weight, the toggle checkbox and the value text. Because nothing is cached, changing a
 * preference and rebuilding a row is enough to show the change.
 */
package com.eldatia.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The navigation drawer's rows. Each row reads the preferences when it is shown, so
 * notifyDataSetChanged() shows a toggle or a choice at once.
 */
public class NavigationListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept as given; getCount, getItem and getView all read it by position, so its order is the
     * drawer's order.
     */
    private final NavigationRowData[] rows;

    public NavigationListAdapter(Context context, NavigationRowData[] rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public Object getItem(int position) {
        return rows[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it stays stable only while the array order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view still shows the previous row, which is why every child below is set on
        // each call, including its visibility, rather than only when it differs.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.navigation_row, parent, false);
        NavigationRowData row = rows[position];
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        TextView title = view.findViewById(R.id.navTitle);
        title.setText(row.title);
        // The title row (no key) and the header rows are bold.
        title.setTypeface(null, row.header || row.key == null ? Typeface.BOLD : Typeface.NORMAL);

        CheckBox toggle = view.findViewById(R.id.navToggle);
        toggle.setVisibility(row.toggle ? View.VISIBLE : View.GONE);
        // Only toggle rows read their boolean; for other rows the key may be null, and the equals
        // call below would then fail.
        if (row.toggle) {
            // Vibration is on and memory off until they are first set, as applyPreferences reads them.
            toggle.setChecked(preferences.getBoolean(row.key, row.key.equals("vibration")));
        }

        TextView value = view.findViewById(R.id.navValue);
        // Stays null for a row with no recognised valueKey, which hides the value view below.
        String current = null;
        if ("keypad".equals(row.valueKey)) {
            current = preferences.getString("keyLayout", "Stylish");
        } else if ("theme".equals(row.valueKey)) {
            current = preferences.getString("theme", "Material Indigo");
        } else if ("format".equals(row.valueKey)) {
            int[] formats = {R.string.format_a, R.string.format_b, R.string.format_c, R.string.format_d};
            // A stored code outside A to D gives -1, which Math.max clamps to 0: "C" shows
            // format_c, "X" shows format_a.
            int index = "ABCD".indexOf(preferences.getString("displayFormat", "A"));
            current = context.getString(formats[Math.max(index, 0)]);
        }
        value.setVisibility(current == null ? View.GONE : View.VISIBLE);
        value.setText(current);
        return view;
    }
}
