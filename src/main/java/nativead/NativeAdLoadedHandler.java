/*
 * When the ad loader delivers a native ad, the handler inflates the ad_unifed layout as a
 * NativeAdView and has TextHistoryListActivity.populateNativeAdView fill it from the ad. It then
 * swaps that view into the frame found under the view it was built with.
 */
package nativead;

import all.language.translator.hub.hungariantotatartranslator.R;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Shows the exit dialog's native ad, once loaded, in the dialog's fl_adplaceholder frame. */
public final class NativeAdLoadedHandler implements NativeAd.OnNativeAdLoadedListener {
    public final View view;
    public final int kind;
    public final Activity activity;

    public NativeAdLoadedHandler(View view, int kind, Activity activity) {
        this.view = view;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        FrameLayout adFrame = view.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, so the view is not attached to anything until the frame adds it
        // below.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unifed, null);
        TextHistoryListActivity.populateNativeAdView(nativeAd, adView);
        // Clearing the frame first leaves exactly one ad view in it, even when a second ad arrives
        // for the same dialog.
        adFrame.removeAllViews();
        adFrame.addView(adView);
    }
}
