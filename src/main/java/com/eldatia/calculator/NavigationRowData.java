package com.eldatia.calculator;

/**
 * One row of the navigation drawer. A toggle row shows the on/off state of the boolean
 * preference named by key; a row with a valueKey ("keypad", "theme" or "format") shows the
 * current choice; a header row heads a group.
 */
public class NavigationRowData {

    final String title;
    final String key;
    final boolean header;
    final boolean toggle;
    final String valueKey;

    public NavigationRowData(String title, String key, boolean header, boolean toggle, String valueKey) {
        this.title = title;
        this.key = key;
        this.header = header;
        this.toggle = toggle;
        this.valueKey = valueKey;
    }
}
