/*
 * Shows a freshly loaded native ad inside a host view once the ads SDK reports it ready. It
 * inflates the ad_unifed layout, has TextHistoryListActivity.populateNativeAdView bind the ad's
 * assets to it, and puts the result in the view's fl_adplaceholder frame. Every mode value leads
 * to the same steps.
 */
package app.translate.ui

import com.google.android.gms.ads.nativead.NativeAd
import all.language.translator.hub.hungariantotatartranslator.R
import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener

class NativeAdCallback(
    @JvmField val view: View,
    @JvmField val activity: TextHistoryListActivity,
    @JvmField val mode: Int
) : OnNativeAdLoadedListener {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        when (mode) {
            0 -> {
                val adFrame: FrameLayout = view.findViewById(R.id.fl_adplaceholder)

                val adView = activity.layoutInflater.inflate(R.layout.ad_unifed, null) as NativeAdView
                TextHistoryListActivity.populateNativeAdView(nativeAd, adView)

                // Clearing the frame first lets a later ad replace the one already shown rather
                // than sit beside it.
                adFrame.removeAllViews()
                adFrame.addView(adView)
            }
            else -> {
                val adFrame: FrameLayout = view.findViewById(R.id.fl_adplaceholder);

                val adView = activity.layoutInflater.inflate(R.layout.ad_unifed, null) as NativeAdView
                TextHistoryListActivity.populateNativeAdView(nativeAd, adView)

                adFrame.removeAllViews();
                adFrame.addView (adView);
            }

        }
    }

}
