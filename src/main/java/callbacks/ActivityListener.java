package callbacks;

import all.language.translator.hub.hungariantotatartranslator.MainActivity;
import all.language.translator.hub.hungariantotatartranslator.R;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.translate.ui.ActionHandler;
import app.translate.ui.ConsentCallback;
import app.translate.ui.OnConsentGatheringCompleteListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The main screen's consent and popup-menu listener. When consent gathering ends, the ads SDK is
 * started once if ads may be requested, and the menu is rebuilt if a privacy-settings entry is
 * required. The popup's privacy-settings entry shows the privacy options form.
 */
public final class ActivityListener implements OnConsentGatheringCompleteListener, PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentGatheringComplete(FormError formError) {
        if (formError != null) {
            Log.w("MainActivity", formError.getMessage());
        }
        ConsentInformation information = (ConsentInformation) activity.consentManager.response;
        if (information.canRequestAds() && !activity.isShowingAd.getAndSet(true)) {
            MobileAds.initialize(activity, new ActionHandler(0));
        }
        if (information.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.privacy_settings) {
            UserMessagingPlatform.showPrivacyOptionsForm(activity, new ConsentCallback(activity, 1));
            return true;
        }
        return false;
    }
}
