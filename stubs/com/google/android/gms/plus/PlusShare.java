/*
 * Stand-in for the Google+ share builder: it builds a plain text share intent for the Google+
 * app from the values given, so that, as the app's caller expects, starting it fails when that
 * app is not installed.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PlusShare {

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_SEND).setPackage("com.google.android.apps.plus");
        private String text = "";
        private Uri url;

        public Builder(Context context) {
        }

        /** The content type. */
        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        /** The text to share. */
        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** The link to share. */
        public Builder setContentUrl(Uri url) {
            this.url = url;
            return this;
        }

        /** The share intent: the text, then the link. */
        public Intent getIntent() {
            return intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + " " + url);
        }
    }
}
