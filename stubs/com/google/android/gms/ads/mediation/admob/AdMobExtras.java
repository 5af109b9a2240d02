/*
 * Plain stand-in for the ad SDK's request extras (the ad colours); no ad is loaded to use them.
 */
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public class AdMobExtras {

    public AdMobExtras(Bundle extras) {
    }
}
