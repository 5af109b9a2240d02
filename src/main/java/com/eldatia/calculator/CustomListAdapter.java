package com.eldatia.calculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The history list. An entry holds, one per line, the expression and the result as shown, then
 * in plain form the left and right operand, the operator sign and the result as a number; the
 * row shows the first two and carries the others in hidden views for setupHistoryClicks.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

    private static final int[] FIELDS = {R.id.rowExpression, R.id.rowResult, R.id.rowLeftOperand,
            R.id.rowRightOperand, R.id.rowOperator, R.id.rowSecondOperand};

    public CustomListAdapter(Context context, ArrayList<String> entries) {
        super(context, 0, entries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.history_row, parent, false);
        String[] fields = getItem(position).split("\n", -1);
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) view.findViewById(FIELDS[i])).setText(i < fields.length ? fields[i] : "");
        }
        return view;
    }
}
