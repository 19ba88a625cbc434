// Stand-in for the ad service's interstitial, which is not rebuilt here: it never loads an ad,
// so the settings screen's isLoaded() check always passes it by.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // The real class returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
