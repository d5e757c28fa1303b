/*
 * Receives the result of an interstitial ad load and writes it into the ad field of the activity
 * that kind selects. A successful load stores the ad there, and a failed load sets that field to
 * null. Kinds 0 to 6 map to fixed activity classes, and any other value is handled as
 * VoiceTranslateActivity. The holder must be an instance of the class that matches kind, or the
 * cast throws ClassCastException before any field is written. TextTranslateActivity is the one
 * class whose ad lives in mInterstitialAd rather than interstitialAd.
 */
package app.translate.ui;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;
import all.language.translator.hub.hungariantotatartranslator.SplashActivity;
import all.language.translator.hub.hungariantotatartranslator.TextChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryActivity;
import all.language.translator.hub.hungariantotatartranslator.TextHistoryListActivity;
import all.language.translator.hub.hungariantotatartranslator.TextTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceChatTranslateActivity;
import all.language.translator.hub.hungariantotatartranslator.VoiceTranslateActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class ActivityFieldBinder extends InterstitialAdLoadCallback {
    /**
     * Chooses which activity class holder is cast to in both callbacks: 0 MainActivity, 1
     * SplashActivity, 2 TextChatTranslateActivity, 3 TextHistoryActivity, 4
     * TextHistoryListActivity, 5 TextTranslateActivity, 6 VoiceChatTranslateActivity, anything
     * else VoiceTranslateActivity.
     */
    public final int kind;
    /**
     * Declared as the common AppCompatActivity type, so only the runtime class checked by each
     * cast ties it to kind.
     */
    public final AppCompatActivity holder;

    public ActivityFieldBinder(final AppCompatActivity holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * Writing null drops any ad kept from an earlier load, so after a failure the activity's field
     * never holds an old ad.
     */
    @Override
    public final void onAdFailedToLoad(final LoadAdError adError) {
        switch (kind) {
            case 0:
                ((MainActivity) holder).interstitialAd = null;
                return;
            case 1:
                ((SplashActivity) holder).interstitialAd = null;
                return;
            case 2:
                ((TextChatTranslateActivity) holder).interstitialAd = null;
                return;
            case 3:
                ((TextHistoryActivity) holder).interstitialAd = null;
                return;
            case 4:
                ((TextHistoryListActivity) holder).interstitialAd = null;
                return;
            case 5:
                ((TextTranslateActivity) holder).mInterstitialAd = null;
                return;
            case 6:
                ((VoiceChatTranslateActivity) holder).interstitialAd = null;
                return;
            // The default branch catches 7 and any other value, including negative ones, so a
            // wrong kind shows up as a ClassCastException here.
            default:
                ((VoiceTranslateActivity) holder).interstitialAd = null;
                return;
        }
    }

    /**
     * On a successful load the ad is stored on the activity that kind names.
     */
    @Override
    public final void onAdLoaded(final InterstitialAd interstitialAd) {
        switch (kind) {
            case 0:
                ((MainActivity) holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            case 1:
                ((SplashActivity) holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            case 2:
                ((TextChatTranslateActivity)
                    holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            case 3:
                ((TextHistoryActivity)
                    holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            case 4:
                ((TextHistoryListActivity)
                    holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            // As in the failure callback, case 5 writes to mInterstitialAd instead of
            // interstitialAd.
            case 5:
                ((TextTranslateActivity)
                    holder).mInterstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            case 6:
                ((VoiceChatTranslateActivity)
                    holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
            default:
                ((VoiceTranslateActivity)
                    holder).interstitialAd =
                    (InterstitialAd) interstitialAd;
                return;
        }
    }

}
