/*
 * Full-screen content callback with two uses. For kinds 0 to 7 the holder is an activity: when an
 * ad is dismissed or fails to show, that activity's interstitial field is set to null, and the
 * showing callback does nothing. For kind 8, set by the adapter constructor, the holder is cast to
 * gs. Dismissal and showing are then passed on through its w field after a log line, and a failure
 * to show is ignored.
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

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.wd;

public final class BannerEventListener extends FullScreenContentCallback {
    /**
     * Values 0 to 7 use the same activity mapping as ActivityFieldBinder. The value 8, or anything
     * above 7, takes the default branches.
     */
    public final int kind;
    /**
     * Declared as Object because it holds either an activity or the constructor's target.
     */
    public final Object holder;

    /**
     * Fixes kind at 8, so every callback takes the default path. That path casts target to gs, so
     * target must be a gs at run time or a ClassCastException is thrown.
     */
    public BannerEventListener(final AbstractAdViewAdapter adAdapter, final k2.j target) {
        this.kind = 8;
        this.holder = target;
    }

    /**
     * The caller must pass the activity class that matches kind, or the cast in each callback
     * fails.
     */
    public BannerEventListener(final AppCompatActivity holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * The switch has no default branch, so kind 8 and any value outside 0 to 7 leave this callback
     * with no effect.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(final AdError adError) {
        switch (kind) {
            case 0:
                ((MainActivity)
                    holder).interstitialAd = null;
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
            case 7:
                ((VoiceTranslateActivity) holder).interstitialAd = null;
                return;
        }
    }

    /**
     * Clearing the field after dismissal means a shown interstitial is never kept for a second
     * showing.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                ((MainActivity)
                    holder).interstitialAd = null;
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
            case 7:
                ((VoiceTranslateActivity) holder).interstitialAd = null;
                return;
            // Only kind 8, or any value outside 0 to 7, reaches this branch.
            default:
                final gs listener = ((gs) this.holder);
                z2.D_2.d("#008 Must be called on the main UI thread.");
                wd.b("Adapter called onAdClosed.");
                // A RemoteException from the forwarded call is caught and logged, so it never
                // leaves this callback.
                try {
                    ((wa) listener.w).c();
                } catch (final RemoteException e) {
                    wd.i("#007 Could not call remote method.", e);
                }
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Kinds 0 to 7 break out without doing anything. Only the default branch forwards the open
        // event.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
            case 6:
                break;
            case 7:
                break;
            default:
                final gs listener = ((gs) this.holder);
                z2.D_2.d("#008 Must be called on the main UI thread.");
                wd.b("Adapter called onAdOpened.");
                try {
                    ((wa) listener.w).p();
                } catch (final RemoteException e) {
                    wd.i("#007 Could not call remote method.", e);
                }
                return;
        }
    }
}
