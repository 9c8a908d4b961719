// Stand-in for the ads service's AdListener (the ads SDK is not served): ad events, all no-ops.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
