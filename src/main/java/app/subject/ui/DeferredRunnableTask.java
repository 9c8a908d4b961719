package app.subject.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The runnable runs only when the ad is closed, after the next ad is requested. A null runnable is
 * accepted here and fails only then.
 */
public final class DeferredRunnableTask extends AdListener {
    public final InterstitialAd parent;
    public final Runnable runnable;

    public DeferredRunnableTask(InterstitialAd parent, Runnable runnable) {
        super();
        this.parent = parent;
        this.runnable = runnable;
    }

    @Override
    public void onAdClosed() {
        this.parent.loadAd(new AdRequest.Builder().build());
        this.runnable.run();
    }
}
